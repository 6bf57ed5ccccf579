/*
 * Describes one drawer from the server: title, subtitle and icon fields, their show flags, and a
 * payload typed by DRAWER. The payload is either a list in items or a single object in data.
 * getAppType turns the type string into an integer view code, and the getDrawer methods convert
 * the payload into a requested class through a JSON round trip. The isShow methods combine a text
 * field with its show flag.
 */
package com.lanlerex.beyondsports.model.bean;

import com.lanlerex.beyondsports.util.JsonUtil;
import com.lanlerex.framework.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class DrawerInfo<DRAWER> implements Serializable {
    private static final long serialVersionUID = -5212004084874388016L;

    public String id;
    public String type;

    public String main_title;
    public String main_title_href;
    public String main_title_href_type;

    public String sub_title;
    public String sub_title_href;
    public String sub_title_href_type;

    public String icon_href;
    public String icon_href_type;
    public String icon_src;

    public String icon_show;
    public String main_title_show;
    public String sub_title_show;
    public String style_type;

    public List<DRAWER> items;
    public DRAWER data;
    public List<MatchDetailTab> buttons;

    // Maps the server drawer type to the view type code used by the app, -1 if unknown
    public int getAppType() {
        // Starts at -1 and keeps it for any type not listed. For example, "multi_video" gives 102,
        // "data_news_b" gives 203 and the string "401" gives 401.
        int type = -1;
        if (!StringUtil.isEmpty(this.type)) {
            if (this.type.equals("multi_news")) {//新闻列表
                type = 2;
            } else if (this.type.equals("multi_slideshow")) {//图片列表
                type = 1;
            } else if (this.type.equals("multi_video")) {//视频列表
                type = 102;
            } else if (this.type.equals("single_image")) {//单图
                type = 3;
            } else if (this.type.equals("data_video_a")) {//滚动视频
                type = 101;
            } else if (this.type.equals("data_news_a")) {
                type = 201;
            } else if (this.type.equals("data_news_b")) {
                type = 203;
            } else if (this.type.equals("data_news_c")) {
                type = 202;
            } else if (this.type.equals("live")) {
                type = 4;
            } else if (this.type.equals(String.valueOf(402))) {
                type = 402;
            } else if (this.type.equals(String.valueOf(401))) {
                type = 401;
            } else if (this.type.equals(String.valueOf(403))) {
                type = 403;
            } else if (this.type.equals(String.valueOf(404))) {
                type = 404;
            }
        }
        return type;
    }

    /**
     * Serializes items to JSON with JsonUtil and parses the result back as a list of clazz.
     * Returns null when items is null, and an empty items list goes through the same conversion.
     */
    public List<DRAWER> getDrawerListData(Class<DRAWER> clazz) {
        List<DRAWER> mList = null;
        if (items != null && items.size() >= 0) {
            String jsonString = JsonUtil.toJson(items);
            mList = JsonUtil.json2List(jsonString, clazz);
        }
        return mList;
    }

    /**
     * Returns null when data is null; otherwise converts data to clazz the same way, through a
     * JSON string.
     */
    public DRAWER getDrawerData(Class<DRAWER> clazz) {
        if (data == null) return null;
        String jsonString = JsonUtil.toJson(data);
        return JsonUtil.fromJson(jsonString, clazz);
    }

    /**
     * True only when main_title is non-empty and StringUtil.str2Int turns main_title_show into 1.
     * The two methods below follow the same rule, with the icon checked against icon_src and
     * icon_show.
     */
    public boolean isShowMainTitle() {
        int mainTitleShow = StringUtil.str2Int(main_title_show, 0);
        return !StringUtil.isEmpty(main_title) && mainTitleShow == 1;
    }

    public boolean isShowSubTitle() {
        int subTitleShow = StringUtil.str2Int(sub_title_show, 0);
        return !StringUtil.isEmpty(sub_title) && subTitleShow == 1;
    }

    public boolean isShowIcon() {
        int iconShow = StringUtil.str2Int(icon_show, 0);
        return !StringUtil.isEmpty(icon_src) && iconShow == 1;
    }
}

package com.lanlerex.beyondsports.util;

import com.lanlerex.beyondsports.model.bean.BuyVipMsg;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.model.bean.HotRecommend;
import com.lanlerex.beyondsports.model.bean.LiveDetail;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.MatchItemDetail;
import com.lanlerex.beyondsports.model.bean.News;
import com.lanlerex.beyondsports.model.bean.SlideBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's drawers into the rows the drawer holders show.
 */
public class DataProcessUtil {

    /**
     * Reads each drawer's items into its concrete class: list drawers (banners, hot news, matches)
     * keep them as items, video and news drawers become one row per item with the item as data.
     * Matches are stored in the match cache, which gives them the uid their rows are bound by.
     * Drawers left without content are dropped.
     */
    @SuppressWarnings("unchecked")
    public static List<DrawerInfo> processPageList(List<DrawerInfo> items) {
        List<DrawerInfo> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (DrawerInfo drawer : items) {
            if (drawer == null) {
                continue;
            }
            switch (drawer.getAppType()) {
                case 1:
                    drawer.items = drawer.getDrawerListData(SlideBanner.class);
                    addIfItems(result, drawer);
                    break;
                case 2:
                    drawer.items = drawer.getDrawerListData(HotRecommend.class);
                    addIfItems(result, drawer);
                    break;
                case 4:
                    List<MatchItem> matches = drawer.getDrawerListData(MatchItem.class);
                    for (int i = 0; matches != null && i < matches.size(); i++) {
                        // one stored row a match, whichever lists show it
                        MatchItem stored = MatchItemCache.getInstance().getMatchItemWithId(matches.get(i).getId());
                        matches.get(i).setUid(stored == null ? null : stored.getUid());
                    }
                    if (matches != null && matches.size() > 0) {
                        MatchItemCache.getInstance().saveItems(matches);
                    }
                    drawer.items = matches;
                    addIfItems(result, drawer);
                    break;
                case 101:
                case 102:
                    DrawerVideoInfo.VideoViewType viewType = drawer.getAppType() == 102
                            ? DrawerVideoInfo.VideoViewType.MORE : DrawerVideoInfo.VideoViewType.ONE;
                    for (Object video : rows(drawer, DrawerVideoInfo.class)) {
                        ((DrawerVideoInfo) video).video_view_type = viewType;
                        result.add(row(drawer, video));
                    }
                    break;
                case 201:
                case 202:
                case 203:
                    for (Object news : rows(drawer, News.class)) {
                        result.add(row(drawer, news));
                    }
                    break;
                case 401:
                case 402:
                    drawer.data = drawer.getDrawerData(MatchItem.class);
                    if (drawer.data != null) {
                        result.add(drawer);
                    }
                    break;
                default:
                    result.add(drawer);
                    break;
            }
        }
        return result;
    }

    /**
     * The rows of a video detail page: the match (401 VS, 402 tournament), then, when it has
     * highlights, a title (403) and the highlights to pick from (404).
     */
    public static List<DrawerInfo> processVideoDetailLists(LiveDetail liveDetail) {
        List<DrawerInfo> result = new ArrayList<>();
        if (liveDetail == null || liveDetail.getCurrent() == null) {
            return result;
        }
        MatchItemDetail current = liveDetail.getCurrent();

        DrawerInfo<MatchItem> match = new DrawerInfo<>();
        match.type = current.getGames_type() == 1 ? "402" : "401";
        match.data = JsonUtil.fromJson(JsonUtil.toJson(current), MatchItem.class);
        result.add(match);

        List<MatchItemDetail.HighLights> lights = current.getHighlightslist_videos();
        if (lights != null && lights.size() > 0) {
            DrawerInfo<String> title = new DrawerInfo<>();
            title.type = "403";
            title.data = "精彩集锦";
            result.add(title);

            DrawerInfo<MatchItemDetail.HighLights> rounds = new DrawerInfo<>();
            rounds.type = "404";
            rounds.items = lights;
            result.add(rounds);
        }
        return result;
    }

    /**
     * Marks the default product (is_default "1", else the first) as the selected one. The same
     * objects are returned, so the selection shows wherever the list is bound.
     */
    public static List<BuyVipMsg> processBuyVipMsgLists(List<BuyVipMsg> msgs) {
        if (msgs == null || msgs.isEmpty()) {
            return msgs;
        }
        BuyVipMsg selected = msgs.get(0);
        for (BuyVipMsg msg : msgs) {
            if ("1".equals(msg.is_default)) {
                selected = msg;
                break;
            }
        }
        for (BuyVipMsg msg : msgs) {
            msg.setSelced(msg == selected);
        }
        return msgs;
    }

    private static void addIfItems(List<DrawerInfo> result, DrawerInfo drawer) {
        if (drawer.items != null && drawer.items.size() > 0) {
            result.add(drawer);
        }
    }

    /** The drawer's items read as the class, or its single data entry when it has no items. */
    @SuppressWarnings("unchecked")
    private static List<Object> rows(DrawerInfo drawer, Class clazz) {
        List<Object> rows = new ArrayList<>();
        List list = drawer.getDrawerListData(clazz);
        if (list != null) {
            rows.addAll(list);
        } else {
            Object data = drawer.getDrawerData(clazz);
            if (data != null) {
                rows.add(data);
            }
        }
        return rows;
    }

    /** A copy of the drawer's own fields carrying one item as its data. */
    @SuppressWarnings("unchecked")
    private static DrawerInfo row(DrawerInfo drawer, Object data) {
        DrawerInfo row = new DrawerInfo();
        row.id = drawer.id;
        row.type = drawer.type;
        row.main_title = drawer.main_title;
        row.main_title_href = drawer.main_title_href;
        row.main_title_href_type = drawer.main_title_href_type;
        row.sub_title = drawer.sub_title;
        row.sub_title_href = drawer.sub_title_href;
        row.sub_title_href_type = drawer.sub_title_href_type;
        row.icon_href = drawer.icon_href;
        row.icon_href_type = drawer.icon_href_type;
        row.icon_src = drawer.icon_src;
        row.icon_show = drawer.icon_show;
        row.main_title_show = drawer.main_title_show;
        row.sub_title_show = drawer.sub_title_show;
        row.style_type = drawer.style_type;
        row.buttons = drawer.buttons;
        row.data = data;
        return row;
    }
}

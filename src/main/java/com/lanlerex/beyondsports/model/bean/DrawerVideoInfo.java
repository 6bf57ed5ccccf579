/*
 * Holds one video item of a drawer, with its playback ids, titles, cover and share link, and can
 * turn itself into a ParamShareInfo for sharing.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

public class DrawerVideoInfo implements Serializable {
    private static final long serialVersionUID = 1445346482385001642L;
    public String id;
    public String video_url;
    public String video_youku_id;
    public String main_title;
    public String sub_title;
    public String cover_image_url;

    public String share_url;
    public boolean is_vip;
    public String tags;
    public int duration;

    /**
     * Set to ONE when the object is constructed; MORE is the only other value.
     */
    public VideoViewType video_view_type = VideoViewType.ONE;

    @Override
    public String toString() {
        return "DrawerVideoInfo{" +
                "id='" + id + '\'' +
                ", video_url='" + video_url + '\'' +
                ", video_youku_id='" + video_youku_id + '\'' +
                ", main_title='" + main_title + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", cover_image_url='" + cover_image_url + '\'' +
                ", share_url='" + share_url + '\'' +
                ", is_vip=" + is_vip +
                ", tags='" + tags + '\'' +
                ", duration=" + duration +
                ", video_view_type=" + video_view_type +
                '}';
    }

    public enum VideoViewType {
        ONE, MORE;
    }

    /**
     * Builds a new ParamShareInfo on each call: share_url becomes the link, cover_image_url the
     * preview and main_title the title. The description is always the same fixed text.
     */
    public ParamShareInfo getShareInfo() {
        ParamShareInfo shareInfo = new ParamShareInfo();
        shareInfo.setShareUrl(share_url);
        shareInfo.setPreview(cover_image_url);
        shareInfo.setTitle(main_title);
        //设置分享文描
        shareInfo.setDesc("让运动简单，更多精彩体育视频，尽在超体育");
        return shareInfo;
    }

}

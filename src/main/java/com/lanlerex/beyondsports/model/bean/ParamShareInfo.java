/*
 * Plain serializable holder for what a share sends, filled through setters and read back through
 * getters. Nothing is checked or defaulted, so any field that was never set reads as null.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

/**
 * What a share sends: the page URL, the preview image URL, the title and the description.
 */
public class ParamShareInfo implements Serializable {
    private String shareUrl;
    private String preview;
    private String title;
    private String desc;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

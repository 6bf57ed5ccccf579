package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

/**
 * A push message: the notification's title and text, and the link it opens.
 */
public class NotificationMessage implements Serializable {
    private String title;
    private String content;
    private String href;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}

/*
 * Carries the parameters for opening a web page: a URL, a title and four display flags. The
 * constructor is private, so instances come from Builder. The builder starts with empty strings,
 * progress bar and title bar on, and login and video off; build copies its current values into a
 * new WebBean. Setters can still change an instance afterwards.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

/**
 * @Action: WEB传参类
 */
public class WebBean implements Serializable {
    private static final long serialVersionUID = -1959061428416104281L;
    /**
     * These initial values are always replaced by the constructor, the only way to create an
     * instance, so the defaults that take effect are the ones in Builder.
     */
    private String url = "";
    private String title = "";
    private boolean enableProgress = true;          //进度条
    private boolean enableTitleBar = true;          //标题栏
    private boolean needLogin = false;              //是否需要授权
    private boolean hasVideo = false;               //是否有视频或者直播

    private WebBean(String url, String title, boolean enableProgress, boolean enableTitleBar, boolean needLogin, boolean hasVideo) {
        this.url = url;
        this.title = title;
        this.enableProgress = enableProgress;
        this.enableTitleBar = enableTitleBar;
        this.needLogin = needLogin;
        this.hasVideo = hasVideo;
    }

    /**
     * Static factory named like the class, so callers can write
     * WebBean.Builder().url(u).title(t).build().
     */
    public static Builder Builder() {
        return new Builder();
    }

    /**
     * Returns false for null; otherwise compares title, url, enableProgress, needLogin and
     * hasVideo.
     */
    public boolean equals(WebBean webBean) {
        return webBean != null &&
                this.title.equals(webBean.title) &&
                this.url.equals(webBean.url) &&
                this.enableProgress == webBean.enableProgress &&
                this.needLogin == webBean.needLogin &&
                this.hasVideo == webBean.hasVideo;
    }

    @Override
    public String toString() {
        return "WebBean:{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", enableProgress=" + enableProgress +
                ", enableTitleBar=" + enableTitleBar +
                ", needLogin=" + needLogin +
                ", hasVideo=" + hasVideo +
                '}';
    }

    //////////////getter && setter//////////////


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnableProgress() {
        return enableProgress;
    }

    public void setEnableProgress(boolean enableProgress) {
        this.enableProgress = enableProgress;
    }

    public boolean isEnableTitleBar() {
        return enableTitleBar;
    }

    public void setEnableTitleBar(boolean enableTitleBar) {
        this.enableTitleBar = enableTitleBar;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * A fluent builder: each setter returns this so that calls can chain. build can be called more
     * than once, and each call makes a separate WebBean from the values held at that moment.
     */
    public static final class Builder {
        String url = "";
        String title = "";
        boolean enableProgress = true;          //进度条
        boolean enableTitleBar = true;          //标题栏
        boolean needLogin = false;              //是否需要授权
        boolean hasVideo = false;              //是否有视频或者直播

        public Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder enableProgress(boolean enable) {
            this.enableProgress = enable;
            return this;
        }

        public Builder enableTitleBar(boolean enable) {
            this.enableTitleBar = enable;
            return this;
        }

        public Builder needLogin(boolean needLogin) {
            this.needLogin = needLogin;
            return this;
        }

        public Builder hasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
            return this;
        }

        /**
         * Passes the fields by position, so they must stay in the constructor's order: url, title,
         * enableProgress, enableTitleBar, needLogin, hasVideo. With four booleans in a row, a swap
         * would compile and silently change behaviour.
         */
        public WebBean build() {
            return new WebBean(this.url, this.title, this.enableProgress, this.enableTitleBar, this.needLogin, this.hasVideo);
        }
    }

}

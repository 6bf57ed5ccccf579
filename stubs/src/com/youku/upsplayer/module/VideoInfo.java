/* Stand-in for the UPS client's video info: the "data" object of the UPS answer. */
package com.youku.upsplayer.module;

public class VideoInfo {
    private Controller controller;
    private Video video;
    private Stream[] stream;
    private Dvd dvd;
    private Show show;
    private PlayError error;

    public Controller getController() {
        return controller;
    }

    public Video getVideo() {
        return video;
    }

    public Stream[] getStream() {
        return stream;
    }

    public Dvd getDvd() {
        return dvd;
    }

    public Show getShow() {
        return show;
    }

    /** Set instead of the rest when UPS refuses the request. */
    public PlayError getError() {
        return error;
    }
}

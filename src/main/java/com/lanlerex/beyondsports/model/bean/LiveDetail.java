package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

/**
 * A live show: the match it belongs to, with its highlight videos.
 */
public class LiveDetail implements Serializable {
    private MatchItemDetail current;

    public MatchItemDetail getCurrent() {
        return current;
    }

    public void setCurrent(MatchItemDetail current) {
        this.current = current;
    }
}

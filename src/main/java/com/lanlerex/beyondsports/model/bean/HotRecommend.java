/*
 * Holds one hot recommendation entry: its id, drawer tag, long title and link.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

public class HotRecommend implements Serializable {
    private static final long serialVersionUID = -5629996479307832256L;

    public String drawer_tag;
    public String id;
    public String long_title;
    public String href;
}

/*
 * Serializable record of one banner: an image, a title, an id, and a link with its type, all kept
 * as strings.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

public class SlideBanner implements Serializable {
    private static final long serialVersionUID = -6073558164710930188L;

    public String image_src;
    public String title;
    public String id;
    public String href;
    public String href_type;
}

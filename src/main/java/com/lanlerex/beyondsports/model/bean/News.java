/*
 * Holds one news article with its text, image URLs, tags and publish time, plus two helper
 * getters.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;
import java.util.List;

public class News implements Serializable {
    private static final long serialVersionUID = 811522808856629048L;
    public String id;
    public String long_title;
    public String short_title;
    public String origin;
    public String author;
    public List<String> images_src;
    public long publish_at;
    public String content;
    public String href;

    public String tags;
    public String show_type;
    public boolean has_video;


    /**
     * Returns "" instead of throwing when images_src is null or too short. For example, with two
     * images, index 2 gives "".
     */
    public String getImgeIndex(int index) {
        if (images_src != null && images_src.size() > index)
            return images_src.get(index);
        return "";
    }

    /**
     * Always returns false, whatever the article holds.
     */
    public boolean getDisableComments(){
        return false;
    }
}

/* Stand-in for the UPS answer's "video" object. */
package com.youku.upsplayer.module;

public class Video {
    public String id;
    public String title;
    public String category_letter_id;
    public Category[] subcategories;
    public double seconds;
    /** "http" or "rtmp". */
    public String transfer_mode;
    public String[] type;

    public static class Category {
        public String id;
    }
}

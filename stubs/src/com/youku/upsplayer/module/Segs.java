/* Stand-in for one segment of a UPS stream. */
package com.youku.upsplayer.module;

public class Segs {
    public String fileid;
    public long size;
    public int total_milliseconds_video;
    public int total_milliseconds_audio;
    public String cdn_url;
    public String rtmp_url;
    public String[] cdn_backup;
}

/* Stand-in for one stream (quality) of the UPS answer. */
package com.youku.upsplayer.module;

public class Stream {
    public String stream_type;
    public String media_type;
    public String audio_lang;
    public String subtitle_lang;
    public int milliseconds_video;
    public int milliseconds_audio;
    public long size;
    public String m3u8_url;
    public Segs[] segs;
}

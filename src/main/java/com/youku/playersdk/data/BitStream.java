/*
 * Describes one selectable stream of a video. Its quality code, stream and media type, H.265 flag
 * and length are fixed at construction, and only the byte size can change later. The segment list,
 * playlist URL and audio and subtitle languages are attached afterwards and stay null until set.
 */
package com.youku.playersdk.data;

import java.util.List;

/**
 * 码流描述类，描述码流的quality、码流时长、码流大小分段文件列表
 */
public class BitStream {

    private int mQualityType;

    private long mFileSize;

    /**
     * SdkVideoInfo fills this with the larger of the stream's audio and video milliseconds and
     * writes it as the playlist target duration.
     */
    private int mLength;

    private String mAudioLang;

    private String mStreamType;
    
    private String mMediaType;
    
    private boolean mIsH265;

    private List<StreamSegItem> mStreamSegList;

    private String mM3u8Url;

    private String mSubtitleLang;// 字幕语言
    
    public BitStream(int qualityType, String streamType, String mediaType, boolean ish265, int length, long size ) {
        mQualityType = qualityType;
        mStreamType = streamType;
        mMediaType = mediaType;
        mIsH265 = ish265;
        mLength = length;
        mFileSize = size;
    }
    
    
    public int getQualityType() {
        return mQualityType;
    }

    public void setSize(long size) {
        this.mFileSize = size;
    }

    public long getSize() {
        return mFileSize;
    }

    public int getLength() {
        return mLength;
    }

    public String getAudioLang() {
        return mAudioLang;
    }
    
    public String getStreamType() {
        return mStreamType;
    }

    public String getMediaType() {
        return mMediaType;
    }
    
    public boolean isH265() {
        return mIsH265;
    }

    /**
     * Stores the caller's list itself rather than a copy, and getStreamSegList hands out that same
     * list, so changes made through either reference show up in playlists built later.
     */
    public void setStreamSegList(List<StreamSegItem> segItemList) {
        this.mStreamSegList = segItemList;
    }


    public List<StreamSegItem> getStreamSegList() {
        return mStreamSegList;
    }

    public void setM3u8Url(String m3u8Url) {
        this.mM3u8Url = m3u8Url;
    }

    public String getM3u8Url() {
        return mM3u8Url;
    }

    public void setAudioLang(String audioLang) {
        this.mAudioLang = audioLang;
    }

    public void setSubtitleLang(String subtileLang) {
        this.mSubtitleLang = subtileLang;
    }

    public String getSubtitleLang() {
        return mSubtitleLang;
    }

}

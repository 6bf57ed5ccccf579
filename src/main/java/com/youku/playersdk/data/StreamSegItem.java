/*
 * The constructor fixes the segment's figures, and only the backup address list is set later,
 * through setCDNBackup.
 */
package com.youku.playersdk.data;

/**
 * One segment file of a stream: its length, size and addresses.
 */
public class StreamSegItem {

    private long mSize;
    /**
     * As an int of milliseconds, it covers up to about 24 days.
     */
    private int mVideoLength;
    private String mCDNUrl;
    private String mRTMPUrl;
    /**
     * Null until setCDNBackup is called, and the getter hands out this same array, so changes a
     * caller makes to it show here too.
     */
    private String[] mBackupUrlList;

    /**
     * The lengths are in milliseconds.
     */
    public StreamSegItem(String fileId, long size, int videoLength, int audioLength, String cdnUrl, String rtmpUrl) {
        mSize = size;
        mVideoLength = videoLength;
        mCDNUrl = cdnUrl;
        mRTMPUrl = rtmpUrl;
    }

    public void setCDNBackup(String[] backupUrlList) {
        mBackupUrlList = backupUrlList;
    }

    public String[] getBackupUrlList() {
        return mBackupUrlList;
    }

    public int getVideoLength() {
        return mVideoLength;
    }

    public long getSize() {
        return mSize;
    }

    public String getCDNUrl() {
        return mCDNUrl;
    }

    public String getRTMPUrl() {
        return mRTMPUrl;
    }
}

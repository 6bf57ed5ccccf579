/*
 * Describes one video to play and turns it into the data-source string a player opens. Factory
 * methods create it as a direct URL, a local path or a server-resolved video ID. For a video ID,
 * setUPSVideoInfo parses the server VideoInfo into title, ids, duration, head and tail marks and a
 * BitStream list filtered through MediaMap, then picks the stream nearest the requested quality.
 * getDataSource returns the URL or path as is, or for server videos builds playlist text from the
 * current stream's segments, so a current stream must be set first.
 */
package com.youku.playersdk.data;

import android.text.TextUtils;

import com.youku.player.util.Logger;
import com.youku.uplayer.LogTag;
import com.youku.upsplayer.module.Controller;
import com.youku.upsplayer.module.Dvd;
import com.youku.upsplayer.module.Segs;
import com.youku.upsplayer.module.Stream;
import com.youku.upsplayer.module.Video;
import com.youku.upsplayer.module.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频请求结果实体类
 */
public class SdkVideoInfo extends TrackVideoUrlInfo {
    /**
     * 视频类型
     * 
     */
    public enum VideoType {
        /**
         * 直接URL播放的视频
         */
        URLONLINE,
        /**
         * 优酷在线点播视频
         */
        UPSVIDEO,
        /**
         * 本地视频
         */
        LOCAL
    };

    /**
     * 视频质量类型
     * 
     */
    public interface VideoQuality {
        /**
         * 未知类型
         */
        public static final int VIDEO_QUALITY_UNKNOWN = -1;
        /**
         * 超清
         */
        public static final int VIDEO_QUALITY_HD2 = 0;
        /**
         * 高清
         */
        public static final int VIDEO_QUALITY_HD = 1;
        /**
         * 标清
         */
        public static final int VIDEO_QUALITY_SD = 2;
        /**
         * 自动
         */
        public static final int VIDEO_QUALITY_AUTO = 3;
        /**
         * 超高清
         */
        public static final int VIDEO_QUALITY_HD3 = 4;
        /**
         * 3GP清晰度
         */
        public static final int VIDEO_QUALITY_3GPHD = 5;
    }
    
    /**
     * Set by getBitStreamByQuality during setUPSVideoInfo, or by setCurrentBitStream; getM3u8
     * dereferences it without a null check.
     */
    private BitStream mCurrentBitStream;
    private List<BitStream> mBitStreamList;
    private VideoInfo mUPSVideoInfo;
    /**
     * mHasHead and mHasTail are only ever set to true, from the DVD head and tail strings;
     * mHeaderTime can become the playlist start time in getM3u8.
     */
    private boolean mHasHead;
    private boolean mHasTail;
    private int mHeaderTime;
    private int mTailTime;
    private int mDuration;
    private String mTitle;
    private String mDirectUrl;
    private String mLocalPath;
    private VideoType mVideoType;
    /**
     * A VideoQuality code; the constructor sets UNKNOWN, createUpsVideoInfo overwrites it, and
     * getBitStreamByQuality treats UNKNOWN and AUTO as SD.
     */
    private int mRequestQuality;
    private String mVid;
    private boolean mIsHLS;
    private int mStartTime;
    private boolean mIsSkipHeadTail;
    private boolean mIsPanorama;

    /**
     * The stream list is created only here and never reassigned, so getBitStreamList never returns
     * null; mVideoType stays null until a Factory method sets it.
     */
    public SdkVideoInfo() {
    	this.mRequestQuality = VideoQuality.VIDEO_QUALITY_UNKNOWN;
        mBitStreamList = new ArrayList<BitStream>();

    }

    /**
     * 设置ups返回的视频信息
     * 
     * @param uPSVideoInfo
     */
    public synchronized void setUPSVideoInfo(VideoInfo uPSVideoInfo) {
        // Order matters: mUPSVideoInfo must be set before constructBitStreamList reads it, and the
        // list must exist before a current stream is chosen. A null argument throws at
        // parseController. A second call replaces the streams of the first.
        urlRequested = true;
        mBitStreamList.clear();
        this.mUPSVideoInfo = uPSVideoInfo;
        this.usingP2P = false;
        parseController(uPSVideoInfo.getController());
        // 构造基本信息
        constructBasicInfo(uPSVideoInfo.getVideo());
        // 构建bitStream列表
        constructBitStreamList();
        // 构造头尾信息
        constructHeadAndTail(uPSVideoInfo.getDvd());
        // getBitStreamByQuality stores its choice as the current stream too. When the list is
        // empty it returns null, so mCurrentBitStream becomes null while mCurrentVideoQuality
        // keeps its previous value.
        mCurrentBitStream = getBitStreamByQuality(mRequestQuality);
        if (mCurrentBitStream != null) {
            this.mCurrentVideoQuality = mCurrentBitStream.getQualityType();
        }
    }
    
    
    private void parseController(Controller controller) {
        if(null != controller) {
            // Only the exact string "1" marks the video vertical; any other value, or a null
            // controller, leaves the flag as it was.
            if("1".equals(controller.is_phone_stream)) {
                isVerticalVideo = true;
            }
        }
    }
    
    
    private void constructBasicInfo(Video video) {
        if(null != video) {
            mTitle = video.title;
            viddecode = String.valueOf(video.id);
            channelId = video.category_letter_id;
            if(null != video.subcategories && video.subcategories.length > 0) {
                if(null != video.subcategories[0]) {
                    schannelid = video.subcategories[0].id;
                }
            }
            
            // The int product overflows past 2147483 seconds.
            duration = (int) (video.seconds * 1000);
            // Only an exact "rtmp" transfer mode switches getM3u8 to RTMP segment URLs.
            if(!TextUtils.isEmpty(video.transfer_mode) && "rtmp".equals(video.transfer_mode)) {
                isRTMP = true;
            }
            
            // Any "panorama" entry in the type array marks the video panoramic; the loop stops at
            // the first match.
            String[] ones = video.type;
            if(null != ones) {
                for(String one : ones) {
                    if("panorama".equals(one)) {
                        mIsPanorama = true;
                        break;
                    }
                }
            }
            
        }
    }

    /**
     * 设置当前播放视频的码流
     * 
     * @param bitStream
     */
    public void setCurrentBitStream(BitStream bitStream) {
    	// A null argument is ignored. The stream is not checked against getBitStreamList, and its
    	// quality code is what getM3u8 writes after HD.
    	if(bitStream != null) {
    		mCurrentBitStream = bitStream;
    		mCurrentVideoQuality = mCurrentBitStream.getQualityType();
    	}
    }

    private void constructHeadAndTail(Dvd dvd) {
        if (dvd != null) {
            if (!TextUtils.isEmpty(dvd.head)) {
                mHasHead = true;
                // Integer.valueOf throws NumberFormatException on a non-numeric head or tail
                // string. That aborts setUPSVideoInfo after the stream list is built but before a
                // current stream is chosen.
                mHeaderTime = Integer.valueOf(dvd.head);
            }
            if (!TextUtils.isEmpty(dvd.tail)) {
                mHasTail = true;
                mTailTime = Integer.valueOf(dvd.tail);
            }
        }
    }

    public boolean hasHead() {
        return mHasHead;
    }

    public boolean hasTail() {
        return mHasTail;
    }

    public boolean isSkipHeadTail() {
        return mIsSkipHeadTail;
    }

    public int getTailTime() {
        return mTailTime;
    }

    public VideoType getVideoType() {
        return mVideoType;
    }

    public String getVid() {
        return mVid;
    }

    /**
     * For UPSVIDEO the current stream must already be set, because getM3u8 reads it
     * unconditionally.
     */
    public String getDataSource() {
        String dataSource = null;
        // A null mVideoType throws here; that happens only when the public constructor is used
        // without a Factory method. LOCAL returns the local path.
        switch (mVideoType) {
        case URLONLINE:
            dataSource = mDirectUrl;
            break;
        case LOCAL:
            dataSource = mLocalPath;
            break;
        case UPSVIDEO:
            dataSource = this.getM3u8();
            break;
        default:

            break;
        }
        return dataSource;
    }
    
    

    
    /**
     * Writes two lines per segment: an #EXTINF line with the segment's video length, then its URL
     * with any backups appended after a semicolon. Only the first segment carries START_TIME and
     * the HD quality code. Example: two CDN segments with start time 5000 and quality 1 give
     * "#EXTINF:L0 START_TIME 5000 HD 1", "url0", "#EXTINF:L1", "url1", between the header lines
     * and #EXT-X-ENDLIST. A null segment list yields only the header and end lines.
     */
    private String getM3u8() {
        StringBuffer sb = new StringBuffer();
        sb.append("#PLSEXTM3U\n");
        sb.append("#EXT-X-TARGETDURATION:").append(mCurrentBitStream.getLength()).append("\n");
        sb.append("#EXT-X-VERSION:2\n");
        sb.append("#EXT-X-DISCONTINUITY\n");
        String url;
        List<StreamSegItem> segs = mCurrentBitStream.getStreamSegList();

        for (int i = 0; segs != null && i < segs.size(); i++) {
            StreamSegItem seg = segs.get(i);
            sb.append("#EXTINF:").append(seg.getVideoLength());

            if (isRTMP) {
                // An RTMP segment gets the demand type and its byte size appended to its RTMP URL;
                // otherwise the CDN URL is used as is.
                url = seg.getRTMPUrl() + "&yk_demand_type=rtmpe&fileSize="+seg.getSize();
            } else {
                url = seg.getCDNUrl();
            }
            if (i == 0) {
                // The start time is in milliseconds and must exceed 1000 to be written: 1000 gives
                // no START_TIME, 1001 does. The header time is considered only when no such start
                // time was given.
                if(mStartTime > 1000) {
                    sb.append(" START_TIME ").append(mStartTime);
                }
                else if(mIsSkipHeadTail && mHasHead && mHeaderTime > 0) {
                    sb.append(" START_TIME ").append(mHeaderTime);
                }
                sb.append(" HD ").append(mCurrentVideoQuality);
            }

            sb.append("\n").append(url);

            // getBackup returns an empty string for a null or empty array, and then nothing is
            // added after the URL.
            String bkurl = getBackup(seg.getBackupUrlList());
            if (!TextUtils.isEmpty(bkurl)) {
                sb.append(";").append(bkurl);
            }

            sb.append("\n");
        }
        sb.append("#EXT-X-ENDLIST\n");

        Logger.d(LogTag.TAG_PLAYER,"构建m3u8列表" + "stream type"+this.mCurrentVideoQuality+" vid="+mVid);
        Logger.d(LogTag.TAG_PLAYER,sb.toString());

        return sb.toString();
    }

    /**
     * Numbers the non-empty backup URLs from 1 and skips empty ones. Example: ["a", "", "b"] gives
     * "a&backup=1;b&backup=2". The separator test uses the array position, not the count of URLs
     * kept.
     */
    private String getBackup(String[] cdnbackupList) {
        StringBuffer sbBuff = new StringBuffer();
        if (cdnbackupList != null && cdnbackupList.length > 0) {
            int index = 1;
            int i = 0;
            for (String url : cdnbackupList) {
                if (!TextUtils.isEmpty(url)) {
                    sbBuff.append(url).append("&backup=" + index);
                    index++;
                    if (i != cdnbackupList.length - 1) {
                        sbBuff.append(";");
                    }
                }
                i++;
            }
        }
        return sbBuff.toString();
    }
    

    /**
     * Without an exact match, picks the stream whose quality code is numerically closest. Ties go
     * to the earliest stream in list order, because the comparison is strict. Example: a request
     * for HD (1) over streams [SD 2, HD2 0] finds both 1 away, so SD wins. The distance is
     * measured on the codes, not on picture quality: HD3 (4) is nearer 3GPHD (5) than HD2 (0).
     */
    private BitStream getBitStreamByQuality(int requestVideoQuality) {
        if(mBitStreamList == null || mBitStreamList.size() == 0) {
            return null;
        }
        
    	/*未知或自动时取标清*/
    	if(requestVideoQuality == VideoQuality.VIDEO_QUALITY_UNKNOWN 
        	|| requestVideoQuality == VideoQuality.VIDEO_QUALITY_AUTO ) {
    		requestVideoQuality = VideoQuality.VIDEO_QUALITY_SD;
    	}
    	
    	/*取于请求清晰度相邻的清晰度的码流， 当没有请求的质量时*/
        BitStream retBitStream = null;
        int mid = Integer.MAX_VALUE;
        for (BitStream bitStream : mBitStreamList) {
            if (bitStream.getQualityType() == requestVideoQuality) {
            	// 清晰度相同的考虑
            	retBitStream = bitStream;
                break;
            }
            if (mid > Math.abs(bitStream.getQualityType() - requestVideoQuality)) {
                mid = Math.abs(bitStream.getQualityType() - requestVideoQuality);
                retBitStream = bitStream;
            }
        }

        mCurrentBitStream = retBitStream;
        return mCurrentBitStream;
    }
    
    public BitStream getCurrentBitStream() {
        return mCurrentBitStream;
    }

    public List<BitStream> getBitStreamList() {
        return mBitStreamList;
    }

    /**
     * Skips null streams, streams without segments, and streams that MediaMap does not map or
     * rejects for H.265. The lookup key is media_type when it equals "audio", otherwise
     * stream_type. List order follows the server array, which decides ties in
     * getBitStreamByQuality.
     */
    private void constructBitStreamList() {
        if (mUPSVideoInfo == null || mUPSVideoInfo.getStream() == null 
                || mUPSVideoInfo.getStream().length <= 0) {
            return;
        }

        Stream[] uPSStreams = mUPSVideoInfo.getStream();
        for (Stream uPSStream : uPSStreams) {
            if (uPSStream == null || null == uPSStream.segs) {
                continue;
            }
            MediaMap.MediaFormat mediaFormat = null;
        	if(null != uPSStream.media_type && "audio".equals(uPSStream.media_type)){
        	    mediaFormat = MediaMap.getMedia(uPSStream.media_type);
        	}else{
        	    mediaFormat = MediaMap.getMedia(uPSStream.stream_type);
        	}

        	if(null == mediaFormat)
        		continue;
        	
            BitStream bitStream = new BitStream(mediaFormat.format, uPSStream.stream_type, uPSStream.media_type,
            		mediaFormat.h265, Math.max(uPSStream.milliseconds_audio, uPSStream.milliseconds_video), uPSStream.size);
            bitStream.setM3u8Url(uPSStream.m3u8_url);
            bitStream.setAudioLang(uPSStream.audio_lang);
            bitStream.setSubtitleLang(uPSStream.subtitle_lang);

            List<StreamSegItem> setItemList = new ArrayList<StreamSegItem>();
            for (Segs uPSStreamSeg : uPSStream.segs) {
                // A segment is kept only if it has a CDN or RTMP URL. A stream whose segments are
                // all dropped is still added, with an empty list, so its playlist has no entries.
                if (uPSStreamSeg != null && (uPSStreamSeg.cdn_url != null || uPSStreamSeg.rtmp_url != null)) {
                    StreamSegItem encryptSeg = new StreamSegItem(uPSStreamSeg.fileid, uPSStreamSeg.size,
                            uPSStreamSeg.total_milliseconds_video, uPSStreamSeg.total_milliseconds_audio, uPSStreamSeg.cdn_url,
                            uPSStreamSeg.rtmp_url);
                    encryptSeg.setCDNBackup(uPSStreamSeg.cdn_backup);
                    setItemList.add(encryptSeg);
                }
            }
            bitStream.setStreamSegList(setItemList);
            mBitStreamList.add(bitStream);

        }
    }
    
    public int getStartTime() {
        return mStartTime;
    }
    
    public boolean isVip() {
        if(mUPSVideoInfo == null || mUPSVideoInfo.getShow() == null) {
            return false;
        }
        // Only a video_pay value of exactly 1 returns true; a missing VideoInfo or show section
        // returns false.
        return mUPSVideoInfo.getShow().video_pay == 1;
    }

    /**
     * 设置起播时间，单位ms
     * @param startTime
     */
    public void setStartTime(int startTime) {
        this.mStartTime = startTime;
    }

    public String getTitle() {
        return mTitle;
    }
    
    public boolean isPanorama() {
        return mIsPanorama;
    }

    /**
     * Each factory method sets mVideoType, which getDataSource switches on. The URL and UPS
     * variants also set isCached to false, while createLocalVideo leaves it at its inherited
     * value.
     */
    public static class Factory {
        public static SdkVideoInfo createUrlVideoInfo(String url) {
            SdkVideoInfo sdkVideoInfo = new SdkVideoInfo();
            sdkVideoInfo.mVideoType = VideoType.URLONLINE;
            sdkVideoInfo.mDirectUrl = url;
            sdkVideoInfo.isCached = false;
            return sdkVideoInfo;
        }

        /**
         * The video ID goes into both mVid and the inherited id field. requestQuality takes effect
         * only when setUPSVideoInfo picks a stream, and startTime is in milliseconds.
         */
        public static SdkVideoInfo createUpsVideoInfo(String vid, int requestQuality, int startTime) {
            SdkVideoInfo sdkVideoInfo = new SdkVideoInfo();
            sdkVideoInfo.mVid = vid;
            sdkVideoInfo.id = vid;
            sdkVideoInfo.mRequestQuality = requestQuality;
            sdkVideoInfo.mVideoType = VideoType.UPSVIDEO;
            sdkVideoInfo.mStartTime = startTime;
            sdkVideoInfo.isCached = false;
            return sdkVideoInfo;
        }

        public static SdkVideoInfo createLocalVideo(String path) {
            SdkVideoInfo sdkVideoInfo = new SdkVideoInfo();
            sdkVideoInfo.mLocalPath = path;
            sdkVideoInfo.mVideoType = VideoType.LOCAL;
            return sdkVideoInfo;
        }
    }
}

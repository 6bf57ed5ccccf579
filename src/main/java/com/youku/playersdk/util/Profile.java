/*
 * Holds process-wide static player settings: video quality codes, the player type, device and
 * decode constants, x86 decoder state, and the auto-play-next toggle. The non-final fields are
 * shared mutable state that any caller can read or change.
 */
package com.youku.playersdk.util;

import android.content.Context;

public class Profile {

    /**
     * The quality codes do not follow resolution order (HD2 is 0, HD 1, SD 2), so compare them by
     * equality, not by size.
     */
    public final static int VIDEO_QUALITY_AUTO = 3;//自动
    public final static int VIDEO_QUALITY_NONE = -1;//无
    public final static int VIDEO_QUALITY_HD = 1;//高清
    public final static int VIDEO_QUALITY_SD = 2;//标清
    public final static int VIDEO_QUALITY_HD2 = 0;//超清
    public final static int VIDEO_QUALITY_HD3 = 4;//1080p
    public final static int VIDEO_QUALITY_3GPHD = 5;//3g高清
    public final static int VIDEO_QUALITY_SOUND = 9;//伴音

    public static int PLAYER_DEFAULT = 0;
    public static int PLAYER_OUR = 2;
    /**
     * Starts as PLAYER_OUR (2) and, not being final, can be switched at runtime.
     */
    public static int playerType = PLAYER_OUR;

    public static boolean x86 = false;
    public static String GUID = "";
    public static int videoPlayerMonitorSwitch = 1;

    //x86下是否已下载解码库
    public static boolean x86SoDownloaded = false;

    //判断x86不能播放
    public static boolean isX86CanotPlay() {
        // True only on x86 before the decoder library is downloaded; for example, x86=true with
        // x86SoDownloaded=false gives true.
        return x86 && !x86SoDownloaded;
    }

    public static Context mContext;

    public static final int PAD = 0;//pad区分版本
    public static final int PHONE = 1;//手机区分版本

    /**软解硬解控制**/
    public static final int SOFTWARE_DECODE = 1;
    public static final int HARDWARE_DECODE = 2;
    public static final int OTHER_DECODE = 3;

    public static final int PAD_BROWSER = 3; //新pad分发区分
    public static final int PHONE_BROWSER = 2;//新phone分发区分

    public static final int HTC = 4;
    private static boolean isAutoPlayNext = false;


    public static boolean getIsAutoPlayNext() {
        return isAutoPlayNext;
    }

    public static void setIsAutoPlayNext(boolean isAutoPlayNext) {
        Profile.isAutoPlayNext = isAutoPlayNext;
    }

}

package com.lanlerex.beyondsports.hybrid.action;

/**
 * The actions a page can call on the app through the JS bridge (the "JS_" constants).
 */
public class NativeActions {
    public static final String JS_PLAY_VIDEO = "alisPlayVideo";
    public static final String JS_MAKE_SEGUE = "alisMakeSegue";
    public static final String JS_GET_LOGIN_INFO = "alisGetLoginInfo";
    public static final String JS_PAY = "alisPay";
    public static final String JS_SHOW_SHARE = "alisShowShare";
    public static final String JS_DOWNLOAD_PNG = "alisDownLoadPng";
    public static final String JS_ENABLE_REFRESH = "alisEnableRefresh";
    public static final String JS_BEGIN_OR_END_REFRESH = "alisBeginOrEndRefresh";
    public static final String JS_UPDATE_MATCH_INFO = "alisUpDateMatchInfo";
}

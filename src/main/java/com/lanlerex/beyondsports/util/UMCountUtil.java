/*
 * Wraps Umeng MobclickAgent page and event tracking behind fixed page names. Page helpers take
 * isEnd: false records the page start and a resume, while true records the page end and a pause.
 * Each screen should therefore call once with false when shown and once with true when left, using
 * the same name. Helpers without isEnd count a one-off event through UMEventUtil instead.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMCountUtil {

    /**
     * Start records the page before onResume, and onPageEnd reverses the order, ending the page
     * before onPause.
     */
    public static void onPageStart(Context mContext, String pageNmae) {
        MobclickAgent.onPageStart(pageNmae);
        MobclickAgent.onResume(mContext);
    }

    public static void onPageEnd(Context mContext, String pageNmae) {
        MobclickAgent.onPageEnd(pageNmae);
        MobclickAgent.onPause(mContext);
    }

    public static void onPageStartOrEnd(Context mContext, String pageNmae, boolean isEnd) {
        if (isEnd) {
            onPageEnd(mContext, pageNmae);
        } else {
            onPageStart(mContext, pageNmae);
        }
    }

    /**
     * The page name is built from the channel, so "football" gives "index_channel_football". The
     * start and end calls must pass the same channel string.
     */
    public static void indexChannel(Context mContext, String channel, boolean isEnd) {
        onPageStartOrEnd(mContext, "index_channel_" + channel, isEnd);
    }

    public static void liveList(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "live_list", isEnd);
    }

    public static void matchList(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "match_list", isEnd);
    }

    public static void myIndex(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "my_index", isEnd);
    }

    public static void myInfo(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "my_info", isEnd);
    }

    public static void myInfoNickName(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "my_info_nickname", isEnd);
    }

    /**
     * myInfoIphone, myInfoPwd, myMatch and myLogin count events rather than pages, so they have no
     * matching end call.
     */
    public static void myInfoIphone(Context mContext) {
        UMEventUtil.countEvent(mContext, "my_info_iphone");
    }

    public static void myInfoPwd(Context mContext) {
        UMEventUtil.countEvent(mContext, "my_info_pwd");
    }

    public static void myMember(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "my_member", isEnd);
    }

    public static void myOrderList(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "my_order_list", isEnd);
    }

    public static void myOrderDetails(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "my_order_details", isEnd);
    }

    public static void myMatch(Context mContext) {
        UMEventUtil.countEvent(mContext, "my_match");
    }

    public static void myFeedBack(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "my_feedback", isEnd);
    }

    public static void myAbout(Context mContext, boolean isEnd) {
        onPageStartOrEnd(mContext, "my_about", isEnd);
    }

    public static void myLogin(Context mContext) {
        UMEventUtil.countEvent(mContext, "my_login");
    }
}

/*
 * Holds string constants for app event types; each is its own distinct literal, so callers can
 * tell events apart by string equality.
 */
package com.lanlerex.beyondsports.util;

public class EventTypeTag {
    public static final String SCROLL_TO_ITEM = "ScrollToItem";
    public static final String SELCED_BUY_ITEM = "SelcedBuyItem";
    public static final String CHANGE_USER_INFO = "ChangeUserInfo";
    public static final String BUY_VIP_SUCCESS = "BuyVipSuccess";
    public static final String LOGIN_OUT = "LoginOut";
    public static final String LOGIN_SUCCESS = "LoginSuccess";
    public static final String CHANGE_VIDEO_DETAIL_INFO = "ChangeVideoDetailInfo";
    public static final String MATCH_SUBSCRIBE="MatchSubscribe";
    public static final String MATCH_UN_SUBSCRIBE="MatchUnSubscribe";
}

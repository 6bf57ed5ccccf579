package com.lanlerex.beyondsports.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享调起回调的Activity
 */

public class WXEntryActivity extends WXCallbackActivity {
}

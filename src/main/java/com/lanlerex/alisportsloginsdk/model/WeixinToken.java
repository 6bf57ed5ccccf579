package com.lanlerex.alisportsloginsdk.model;

/**
 * WeChat's answer to LoginApi's WxService; the SDK reads none of it.
 */
public class WeixinToken {
}

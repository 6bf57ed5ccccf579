/*
 * Lists the supported payment channels: alipay and wechat.
 */
package com.lanlerex.transactionkit.bean;

/**
 * 支付渠道
 */
public enum Platform {
  alipay,
  wechat
}

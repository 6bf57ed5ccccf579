/*
 * Plain data holder that pairs a payment platform with string order fields.
 */
package com.lanlerex.transactionkit.bean;

import java.util.Map;

/**
 * 一次支付请求：渠道和交给支付网关的订单信息
 */
public class ATKPaymentBean {
  public Platform platform;
  public Map<String, String> orderInfo;
}

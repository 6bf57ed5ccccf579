/*
 * Carries the app ID used to set up a third-party payment platform.
 */
package com.lanlerex.transactionkit.bean;

/**
 * 第三方支付平台的初始化信息
 */
public class ATKInitInfo {
  public String appId;

  public ATKInitInfo() {
  }

  public ATKInitInfo(String appId) {
    this.appId = appId;
  }
}

/*
 * Lists the two payment gateway environments, daily and online.
 */
package com.lanlerex.transactionkit.bean;

/**
 * 支付网关的环境，init 据此选择网关地址
 */
public enum ATKEnvironment {
  daily,
  online
}

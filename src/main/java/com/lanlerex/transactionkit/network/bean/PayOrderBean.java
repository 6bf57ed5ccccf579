/*
 * Holds the gateway's code, message and data strings, with getters, setters and a toString listing
 * all three.
 */
package com.lanlerex.transactionkit.network.bean;

/**
 * 支付网关的应答：alisp_code 为 CODE_SUCCESS 时 alisp_data 是交给支付渠道的订单数据
 */
public class PayOrderBean {
  public static final String CODE_SUCCESS = "0";
  // 查询订单时已支付订单的 alisp_data
  public static final String DATA_PAID = "paid";

  private String alisp_code;
  private String alisp_msg;
  /**
   * For a payment this holds the Alipay order string or the WeChat request JSON, as the two
   * engines read it.
   */
  private String alisp_data;

  public String getAlisp_code() {
    return alisp_code;
  }

  public void setAlisp_code(String alisp_code) {
    this.alisp_code = alisp_code;
  }

  public String getAlisp_msg() {
    return alisp_msg;
  }

  public void setAlisp_msg(String alisp_msg) {
    this.alisp_msg = alisp_msg;
  }

  public String getAlisp_data() {
    return alisp_data;
  }

  public void setAlisp_data(String alisp_data) {
    this.alisp_data = alisp_data;
  }

  @Override public String toString() {
    return "PayOrderBean{alisp_code='" + alisp_code + "', alisp_msg='" + alisp_msg
        + "', alisp_data='" + alisp_data + "'}";
  }
}

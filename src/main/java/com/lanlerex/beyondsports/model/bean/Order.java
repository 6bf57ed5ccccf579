/*
 * Holds one order as listed for the user: price, number, times, payment gateway, status and
 * product details, all stored as strings.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

public class Order  implements Serializable {
    private static final long serialVersionUID = -4620495117731994898L;
    public String actually_price;
    public String order_no;
    public String create_time;
    public String pay_time;
    public String gateway;
    public String order_status;
    public String product_name;
    public String product_icon;
    public String right_start_time;
}

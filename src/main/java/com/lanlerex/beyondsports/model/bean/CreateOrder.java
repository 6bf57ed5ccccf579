/*
 * Holds the result of creating an order: the order number and an HTML string.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

public class CreateOrder implements Serializable {
    private static final long serialVersionUID = 203760616973973863L;

    public String html;
    public String order_no;
}

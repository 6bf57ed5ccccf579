/*
 * Holds one purchasable VIP product as sent by the server, with prices and labels kept as strings.
 * It also carries a local isSelced flag, false at construction, for the client's current choice.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

public class BuyVipMsg implements Serializable {

    private static final long serialVersionUID = 3121504176525179786L;

    public boolean isSelced() {
        return isSelced;
    }

    public void setSelced(boolean selced) {
        isSelced = selced;
    }

    public String actually_price;
    public String discount;
    public String duration;
    public String is_default;
    public String product_name;
    public String product_no;
    public String product_price;
    public String unit;

    public boolean isSelced = false;
}

/*
 * Holds the paging counters of a list response: total, next, current, limit, count and prev.
 */
package com.lanlerex.beyondsports.model.bean;

import java.io.Serializable;

public class Paginate implements Serializable {
    private static final long serialVersionUID = 3474447866639292300L;
    public int total;
    public int next;
    public int current;
    public int limit;
    public int count;
    public int prev;
}

/*
 * Lets list-carrying beans report whether they hold no items.
 */
package com.lanlerex.beyondsports.model.bean;

public interface IsEmpty {
    boolean isEmpty();
}

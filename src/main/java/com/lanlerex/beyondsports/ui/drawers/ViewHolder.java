/*
 * Generic contract: bind receives one data item to display.
 */
package com.lanlerex.beyondsports.ui.drawers;

public interface ViewHolder<T> {
    void bind(T t);
}

/*
 * Declares the item-list operations the adapter exposes: bulk bind and clear, insert and replace
 * by position, removal by item, and lookup.
 */
package com.lanlerex.framework.adapter;

import java.util.List;

public interface RecyclerViewAdapterInterface<T> {
    void bind(List<T> itemList);

    void clear();

    void insertAll(List<T> newItems, int index);

    void insert(T item, int index);

    void replace(T item, int index);

    void removed(T item);

    void removedWithAnimation(T item);

    List getItemList();

    T getItemAt(int position);
}

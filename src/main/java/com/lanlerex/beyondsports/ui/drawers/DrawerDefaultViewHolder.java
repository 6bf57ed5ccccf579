/*
 * Makes a placeholder holder backed by a bare View with no content, and its bind ignores its data,
 * so the row shows nothing.
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.content.Context;
import android.view.View;

/**
 * 默认item为空
 */
public class DrawerDefaultViewHolder<T> extends  BaseRecycleItemViewHolder<T>{
    public DrawerDefaultViewHolder(View itemView) {
        super(itemView);
    }
    public static BaseRecycleItemViewHolder getDrawerDefaultViewHolder(Context mContext) {
        View itemView=new View(mContext);
        return new DrawerDefaultViewHolder<>(itemView);
    }

    @Override
    public void bind(T data) {

    }
}

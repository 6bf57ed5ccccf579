/*
 * Base view holder for the drawer list. It keeps the item view and the adapter position, and
 * bind(position, data) stores the position before handing the data to the subclass's bind(data).
 */
package com.lanlerex.beyondsports.ui.drawers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRecycleItemViewHolder<T> extends RecyclerView.ViewHolder implements ViewHolder<T> {
    protected View itemView;
    protected int position=0;

    public BaseRecycleItemViewHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public void bind(int position,T data){
        setPosition(position);
        bind(data);
    }
}

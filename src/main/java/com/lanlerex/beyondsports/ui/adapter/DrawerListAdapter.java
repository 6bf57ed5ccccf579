/*
 * Feeds a RecyclerView with DrawerInfo rows, using each row's app type as the view type, so
 * DrawersManger builds the matching holder and the holder binds the row with its position. bind
 * swaps in a new list and redraws every row, while insertAll appends and reports only the added
 * range.
 */
package com.lanlerex.beyondsports.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.ui.drawers.BaseRecycleItemViewHolder;
import com.lanlerex.beyondsports.ui.drawers.DrawersManger;

import java.util.ArrayList;
import java.util.List;

public class DrawerListAdapter extends RecyclerView.Adapter<BaseRecycleItemViewHolder> {

    private List<DrawerInfo> drawers = new ArrayList<>();

    @Override
    public BaseRecycleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DrawersManger.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecycleItemViewHolder holder, int position) {
        holder.bind(position, drawers.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return drawers.get(position).getAppType();
    }

    @Override
    public int getItemCount() {
        return drawers.size();
    }

    /**
     * Null or empty input is ignored, so this cannot clear the list. The caller's list is kept by
     * reference, so a later insertAll adds into that same list.
     */
    public void bind(List<DrawerInfo> drawers) {
        if (drawers != null && drawers.size() >= 1) {
            if (this.drawers == null) {
                this.drawers = new ArrayList<>();
            }
            this.drawers = drawers;
            notifyDataSetChanged();
        }
    }

    public void insertAll(List<DrawerInfo> drawers) {
        if (drawers != null && drawers.size() >= 1) {
            if (this.drawers == null) {
                this.drawers = new ArrayList<>();
            }
            int positionStart = getItemCount();
            this.drawers.addAll(drawers);
            // With 3 rows held and 2 added, positionStart is 3 and the reported range covers
            // positions 3 and 4.
            notifyItemRangeInserted(positionStart, drawers.size());
        }
    }
}

/*
 * Shows MatchItem rows, taking each row's view type from its games type and passing only the
 * item's uid to the holder. onCreateViewHolder maps a games type of 1 to DrawersManger type 302,
 * and every other value to 301, including the -1 returned for a missing item. Data arrives through
 * the constructor or through bindData.
 */
package com.lanlerex.beyondsports.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.ui.drawers.BaseRecycleItemViewHolder;
import com.lanlerex.beyondsports.ui.drawers.DrawersManger;

import java.util.ArrayList;
import java.util.List;

public class ItemMatchListAdapter extends RecyclerView.Adapter<BaseRecycleItemViewHolder> {


    private List<MatchItem> items;

    public ItemMatchListAdapter() {
    }

    public ItemMatchListAdapter(List<MatchItem> items) {
        this.items = items;
    }

    @Override
    public BaseRecycleItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return DrawersManger.onCreateViewHolder(parent, 302);
        } else {
            return DrawersManger.onCreateViewHolder(parent, 301);
        }
    }

    @Override
    public void onBindViewHolder(BaseRecycleItemViewHolder holder, int position) {
        if (items != null && items.size() >= 1) {
            MatchItem item = items.get(position);
            if (item != null) {
                // A null entry is skipped, so its holder keeps whatever it showed before.
                holder.bind(position, item.getUid());
            }
        }
    }

    /**
     * The contents are copied into the held list rather than replacing it. When that list came
     * from the constructor, the caller's list is cleared and refilled.
     */
    public void bindData(List<MatchItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() >= 1) {
            MatchItem item = items.get(position);
            if (item != null) {
                return item.getGames_type();
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

/*
 * Backs a RecyclerView with a list of items, each shown through a data-binding view model held by
 * its view holder. bind replaces the list and the insert, replace and remove methods edit it. Each
 * edit sends the matching change notification so the view stays in step. onBindViewHolder hands
 * the item at a position to its holder, which binds it. The navigator is stored for subclasses and
 * is not used in this class.
 */
package com.lanlerex.framework.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 泛型中：
 *
 * ITEM_T  实体的基类
 * VIEWMODEL_T  VM的基类
 *
 */
public abstract class RecyclerViewAdapter<ITEM_T, VIEWMODEL_T extends ViewModel<ITEM_T>>
        extends RecyclerView.Adapter<RecyclerViewAdapter.ItemViewHolder<ITEM_T, VIEWMODEL_T>> implements RecyclerViewAdapterInterface<ITEM_T> {
    protected Navigator navigator;
    @VisibleForTesting
    List<ITEM_T> items = new ArrayList<>();

    public RecyclerViewAdapter(@NonNull Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * A null list is ignored, leaving the items and the view unchanged; otherwise the elements are
     * copied into the adapter's own list.
     */
    public void bind(List<ITEM_T> itemList) {
        if (itemList != null) {
            items.clear();
            items.addAll(itemList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * index must be from 0 to the current size. The new rows get one range notification that
     * covers newItems.size() positions.
     */
    @Override
    public void insertAll(List<ITEM_T> newItems, int index) {
        items.addAll(index, newItems);
        notifyItemRangeInserted(index, newItems.size());
    }

    @Override
    public void insert(ITEM_T item, int index) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    @Override
    public void replace(ITEM_T item, int index) {
        // Ignores a null item or an index at or past the end. The notification covers only the one
        // replaced row.
        if (items != null && items.size() > index && item != null) {
            items.set(index, item);
            notifyItemRangeChanged(index, 1);
        }
    }

    @Override
    public void removed(ITEM_T item) {
        // Matches by equals and removes only the first equal element; an absent or null item
        // changes nothing. Unlike removedWithAnimation, it refreshes the whole list.
        if (items != null && item != null) {
            boolean isContains = items.contains(item);
            if (isContains) {
                int index = items.indexOf(item);
                items.remove(index);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void removedWithAnimation(ITEM_T item) {
        if (items != null && item != null) {
            boolean isContains = items.contains(item);
            if (isContains) {
                int index = items.indexOf(item);
                items.remove(index);
                notifyItemRangeRemoved(index, 1);
            }
        }
    }

    @Override
    public List getItemList() {
        return items;
    }

    @Override
    public ITEM_T getItemAt(int position) {
        return position<0||position>=items.size()?null:items.get(position);
    }

    public static class ItemViewHolder<T, VM extends ViewModel<T>> extends RecyclerView.ViewHolder {
        protected final ViewDataBinding binding;
        protected final VM viewModel;

        public ItemViewHolder(View view, ViewDataBinding binding, VM viewModel) {
            super(view);
            this.binding = binding;
            this.viewModel = viewModel;
        }

        /**
         * position is unused here but is passed on for subclasses. executePendingBindings applies
         * the view model's new values to the views right away, within this bind, instead of on the
         * next frame.
         */
        public void setItem(T item, int position) {
            viewModel.bind(item);

            binding.executePendingBindings();
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<ITEM_T, VIEWMODEL_T> itemViewHolder, int position) {
        itemViewHolder.setItem(items.get(position), position);

    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a subclass receives the position as viewType
        // in onCreateViewHolder.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}

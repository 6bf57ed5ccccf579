package com.lanlerex.beyondsports.ui.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.databinding.ItemListOrderBinding;
import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.beyondsports.viewmodel.ItemViewModelOrder;
import com.lanlerex.framework.adapter.RecyclerViewAdapter;
import com.lanlerex.framework.base.Navigator;

import javax.inject.Inject;

/**
 * Order list in which tapping a row opens that order's detail page.
 */
public class RecyclerViewAdapterOrderList extends RecyclerViewAdapter<Order, ItemViewModelOrder> {

    @Inject
    public RecyclerViewAdapterOrderList(@NonNull final Navigator navigator) {
        super(navigator);
    }

    @Override
    public ItemViewHolder<Order, ItemViewModelOrder> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_list_order, parent, false);
        ItemListOrderBinding binding = ItemListOrderBinding.bind(view);
        // Each holder gets its own view model, bound into the row layout below.
        ItemViewModelOrder viewModel = new ItemViewModelOrder(navigator);
        binding.setViewModelOrder(viewModel);
        return new ItemViewHolderOrderList(view, binding, viewModel);
    }

    /**
     * Cache viewHolder for ItemViewModel. RecyclerViewAdapter allows multi types of
     * viewHolder, one for one implementation of getItemViewType().
     */
    public static class ItemViewHolderOrderList extends ItemViewHolder<Order, ItemViewModelOrder> {

        /**
         * Defines a view holder for data binded and user interactions.
         *
         * @param itemView Itemview for this view holder
         * @param binding  Data binding ViewDataBinding(layout)
         * @param viewModel ItemViewModel one for each item
         */
        public ItemViewHolderOrderList(View itemView, ViewDataBinding binding, ItemViewModelOrder viewModel) {
            super(itemView, binding, viewModel);
            // The listener is set once per holder. It reads viewModel.getItem() at click time, so
            // it opens whatever order was last set on the view model.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the clicked view's context to start the detail screen.
                    Navigator.startActivity(v.getContext(), UriUtil.gotoOrderDetail(viewModel.getItem()));

                }
            });
        }
    }
}

/*
 * Backs the order-history list, typed to a list of Order items. It pairs the injected
 * RecyclerViewAdapterOrderList with a vertical linear layout that it supplies through
 * createLayoutManager.
 */
package com.lanlerex.beyondsports.viewmodel;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.beyondsports.ui.adapter.RecyclerViewAdapterOrderList;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.viewmodel.RecyclerViewViewModel;

import java.util.List;

import javax.inject.Inject;

public class ViewModelRecyclerViewOrderList extends RecyclerViewViewModel<List<Order>, RecyclerViewAdapterOrderList> {

    @Inject
    public ViewModelRecyclerViewOrderList(@NonNull RecyclerViewAdapterOrderList adapter, @NonNull Navigator navigator) {
        super(adapter, navigator);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The layout manager takes its context from the activity that the Navigator returns, so
        // that activity must be available when this method runs.
        LinearLayoutManager manager = new LinearLayoutManager(getNavigator().getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }
}

/*
 * Shows a single order. The constructor creates the item view model with the navigator, initialize
 * fills it from the "order" entry of the state bundle, and bindViewModel attaches it to the order
 * detail layout.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.databinding.ActivityOrderDetailBinding;
import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.beyondsports.viewmodel.ItemViewModelOrder;
import com.lanlerex.framework.base.Navigator;

import javax.inject.Inject;

public class OrderDetailActivityPresenter extends Basepresenter {
    ItemViewModelOrder viewModelOrder;

    @Inject
    public OrderDetailActivityPresenter(Navigator navigator) {
        super(navigator);
        // The view model is created here rather than injected, so it shares only the navigator
        // with the presenter.
        viewModelOrder = new ItemViewModelOrder(navigator);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding) {
        ((ActivityOrderDetailBinding) binding).setViewModelOrder(viewModelOrder);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void unsubscribeUseCase() {

    }


    @Override
    public void releaseViewModelComponent() {
        // Lets the view model release what it holds when the screen is torn down.
        viewModelOrder.releaseComponent();
    }


    @Override
    public void initialize(Bundle state) {
        super.initialize(state);
        if (state != null) {
            // Only an Order instance is bound; a missing key, a null bundle or any other type
            // leaves the view model unbound.
            final Object object = state.get("order");
            if (object instanceof Order) {
                viewModelOrder.bind((Order) object);
            }
        }

    }
}

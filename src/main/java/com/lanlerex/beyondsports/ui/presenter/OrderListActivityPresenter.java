/*
 * Drives a paged order list. upDataOrderList asks OrderUseCase for a page of orders, and its
 * callback either replaces or extends the list view model, then stops the refresh or load-more
 * indicator. The fields current and nextPage are shared between the request path and its
 * callbacks, and they decide whether another page may be requested. bindViewModel hands the list
 * view model to the data binding, and the release and unsubscribe hooks free the view model and
 * the use case.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.databinding.ActivityOrderListBinding;
import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.beyondsports.model.bean.PageListResponse;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.model.usecase.OrderUseCase;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList;
import com.lanlerex.framework.base.Navigator;

import javax.inject.Inject;

public class OrderListActivityPresenter extends Basepresenter {

    /**
     * Number of the next page to request. It starts at 1 and a refresh sets it back to 1.
     */
    private int current=1;
    /**
     * Next page number reported by the server. For example, after page 2 is sent current is 3, so
     * a reply with next 2 disables load-more.
     */
    private int nextPage=2;
    OrderUseCase orderUseCase;
    ViewModelRecyclerViewOrderList viewModelRecyclerViewOrderList;
    @Inject
    public OrderListActivityPresenter(Navigator navigator, OrderUseCase orderUseCase, ViewModelRecyclerViewOrderList viewModelRecyclerViewOrderList) {
        super(navigator);
        this.orderUseCase = orderUseCase;
        this.viewModelRecyclerViewOrderList=viewModelRecyclerViewOrderList;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    /**
     * A refresh resets the cursor, enables load-more again and replaces the list, while load-more
     * appends. Once current has passed nextPage, no request is made: the load-more indicator stops
     * and a toast is shown.
     */
    public void upDataOrderList(final boolean isRefresh) {
        if (isRefresh){
            current=1;
            nextPage=2;
            loadMoreEnabled(true);
        }
        if (current>nextPage){
            loadingMore(false);
            ToastUtilEx.showToast("暂无更多数据");
            return;
        } else {
            // current advances when the request is sent and is restored if the request fails.
            // Pages hold 10 items.
            final int requestPage = current++;
            orderUseCase.getOrderList(requestPage, 10, new CBaseSubscriber<PageListResponse<Order>>(getDataLoadView()) {
                @Override
                public void onResponse(PageListResponse<Order> orderPageListResponse) {
                    // An empty or missing page only stops the indicator. nextPage is left as it
                    // was, so another load-more asks for the following page.
                    if (orderPageListResponse == null || orderPageListResponse.list == null || orderPageListResponse.list.size() < 1) {
                        hideRefresh(isRefresh);
                        return;
                    }
                    if (!isRefresh) {
                        viewModelRecyclerViewOrderList.insertAll(orderPageListResponse.list, viewModelRecyclerViewOrderList.getRealCount());
                    } else {
                        viewModelRecyclerViewOrderList.bind(orderPageListResponse.list);
                    }
                    hideRefresh(isRefresh);
                    // Without paginate data nextPage becomes 1. Any request has already moved
                    // current to at least 2, so the next call stops at the current>nextPage check.
                    if (orderPageListResponse.paginate == null) {
                        nextPage = 1;
                    } else {
                        nextPage = orderPageListResponse.paginate.next;
                        if (current>nextPage){
                            loadMoreEnabled(false);
                        }
                    }
                }

                @Override
                public void onErrors(Throwable e) {
                    super.onErrors(e);
                    // The cursor is rolled back only if no other request has moved it since. A
                    // failed page 2 finds current at 3 and restores 2. If a refresh has meanwhile
                    // reset current and resent page 1, current is 2 and is kept.
                    if (current == requestPage + 1) {
                        current = requestPage;
                    }
                    hideRefresh(isRefresh);
                }
            });
        }
    }

    /**
     * Stops whichever indicator matches the request: the refresh one for refreshes, the load-more
     * one otherwise.
     */
    public void hideRefresh(boolean isRefresh){
        if (isRefresh){
            refreshing(false);
        } else {
            loadingMore(false);
        }
    }
    @Override
    public void bindViewModel(ViewDataBinding binding) {
        // The binding must be an ActivityOrderListBinding, or the cast throws ClassCastException.
        ActivityOrderListBinding orderListRecyclerBinding = (ActivityOrderListBinding) binding;
        orderListRecyclerBinding.setViewModelOrderList(viewModelRecyclerViewOrderList);
    }

    @Override
    public void releaseViewModelComponent() {
        viewModelRecyclerViewOrderList.releaseComponent();
    }

    @Override
    public void unsubscribeUseCase() {
        orderUseCase.unsubscribe();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}

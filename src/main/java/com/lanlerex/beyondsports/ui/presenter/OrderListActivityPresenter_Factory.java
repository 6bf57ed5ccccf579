/*
 * Supplies OrderListActivityPresenter objects for dependency injection. The factory holds one
 * provider for each constructor argument, plus a members injector. Each get() takes a Navigator,
 * an OrderUseCase and a ViewModelRecyclerViewOrderList from their providers, builds a new
 * presenter from them in that order, runs the members injector on it and returns it. Whether those
 * dependencies are shared or fresh on each call depends on the providers passed in.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.model.usecase.OrderUseCase;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListActivityPresenter_Factory
        implements Factory<OrderListActivityPresenter> {
    private final MembersInjector<OrderListActivityPresenter> orderListActivityPresenterMembersInjector;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<OrderUseCase> orderUseCaseProvider;
    private final Provider<ViewModelRecyclerViewOrderList> viewModelRecyclerViewOrderListProvider;


    public OrderListActivityPresenter_Factory(
            MembersInjector<OrderListActivityPresenter> orderListActivityPresenterMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<OrderUseCase> orderUseCaseProvider,
            Provider<ViewModelRecyclerViewOrderList> viewModelRecyclerViewOrderListProvider) {
        // These null checks run only when the JVM has assertions enabled. Without assertions, null
        // arguments are stored as given.
        assert orderListActivityPresenterMembersInjector != null;

        this.orderListActivityPresenterMembersInjector = orderListActivityPresenterMembersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert orderUseCaseProvider != null;
        this.orderUseCaseProvider = orderUseCaseProvider;
        assert viewModelRecyclerViewOrderListProvider != null;
        this.viewModelRecyclerViewOrderListProvider = viewModelRecyclerViewOrderListProvider;
    }

    @Override
    public OrderListActivityPresenter get() {
        // A new presenter is built on every call, and the factory caches nothing.
        return MembersInjectors.injectMembers(
                orderListActivityPresenterMembersInjector,
                new OrderListActivityPresenter(
                    navigatorProvider.get(),
                    orderUseCaseProvider.get(),
                    viewModelRecyclerViewOrderListProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor, taking the same arguments in the same
     * order.
     */
    public static Factory<OrderListActivityPresenter> create(
            MembersInjector<OrderListActivityPresenter> orderListActivityPresenterMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<OrderUseCase> orderUseCaseProvider,
            Provider<ViewModelRecyclerViewOrderList> viewModelRecyclerViewOrderListProvider) {
        return new OrderListActivityPresenter_Factory(
                orderListActivityPresenterMembersInjector,
                navigatorProvider,
                orderUseCaseProvider,
                viewModelRecyclerViewOrderListProvider
        );
    }
}

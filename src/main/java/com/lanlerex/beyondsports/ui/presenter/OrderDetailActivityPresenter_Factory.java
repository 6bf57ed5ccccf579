/*
 * Builds OrderDetailActivityPresenter objects for dependency injection. Each get() call takes a
 * Navigator from its provider, passes it to the constructor, runs the members injector on the new
 * presenter and returns that presenter. create is a static shortcut for the constructor.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailActivityPresenter_Factory
        implements Factory<OrderDetailActivityPresenter> {
    private final MembersInjector<OrderDetailActivityPresenter>
    orderDetailActivityPresenterMembersInjector;
    private final Provider<Navigator> navigatorProvider;

    public OrderDetailActivityPresenter_Factory(MembersInjector<OrderDetailActivityPresenter>
                                                        orderDetailActivityPresenterMembersInjector, Provider<Navigator> navigatorProvider) {
        // These null checks run only when the JVM has assertions enabled. Without assertions, null
        // arguments are stored as given.
        assert orderDetailActivityPresenterMembersInjector != null;
        this.orderDetailActivityPresenterMembersInjector = orderDetailActivityPresenterMembersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public OrderDetailActivityPresenter get() {
        // A new presenter is built on every call, and the factory caches nothing.
        return MembersInjectors.injectMembers(
                orderDetailActivityPresenterMembersInjector, new OrderDetailActivityPresenter(navigatorProvider.get()));
    }

    public static Factory<OrderDetailActivityPresenter> create(
            MembersInjector<OrderDetailActivityPresenter> orderDetailActivityPresenterMembersInjector,
            Provider<Navigator> navigatorProvider) {
        return new OrderDetailActivityPresenter_Factory(
                orderDetailActivityPresenterMembersInjector, navigatorProvider);
    }
}

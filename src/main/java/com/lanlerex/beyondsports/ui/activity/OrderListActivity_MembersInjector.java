/*
 * Sets OrderListActivity's presenter from a Dagger Provider. injectMembers serves component
 * injection, and the static injectPresenter does the same assignment with an explicit provider.
 * The provider is asked anew on each call, so sharing depends on its scope.
 */
package com.lanlerex.beyondsports.ui.activity;

import com.lanlerex.beyondsports.ui.presenter.OrderListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<OrderListActivityPresenter> presenterProvider;

  public OrderListActivity_MembersInjector(Provider<OrderListActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<OrderListActivityPresenter> presenterProvider) {
    return new OrderListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // A null activity fails here with a clear message, instead of failing inside the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderListActivity instance, Provider<OrderListActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

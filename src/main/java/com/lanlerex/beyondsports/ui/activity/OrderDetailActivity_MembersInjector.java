/*
 * Sets an OrderDetailActivity's presenter from a Provider of OrderDetailActivityPresenter. Calls
 * arrive either through injectMembers, which throws NullPointerException on a null activity, or
 * through the static injectPresenter, which skips that check.
 */
package com.lanlerex.beyondsports.ui.activity;

import com.lanlerex.beyondsports.ui.presenter.OrderDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailActivityPresenter> presenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailActivityPresenter> presenterProvider) {
    // Only checked when assertions are on; otherwise a null provider surfaces as a
    // NullPointerException at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(Provider<OrderDetailActivityPresenter> presenterProvider) {
    return new OrderDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter the activity already had with what the provider returns now.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OrderDetailActivity instance, Provider<OrderDetailActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

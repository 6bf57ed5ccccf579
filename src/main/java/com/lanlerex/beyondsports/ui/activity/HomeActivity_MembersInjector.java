/*
 * Gives a HomeActivity its presenter from a Provider of HomeActivityPresenter. The instance method
 * checks for a null activity first; the static injectPresenter does the same assignment without
 * that check.
 */
package com.lanlerex.beyondsports.ui.activity;

import com.lanlerex.beyondsports.ui.presenter.HomeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeActivityPresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that wraps the provider in a new injector; it adds nothing beyond the
   * constructor.
   */
  public static MembersInjector<HomeActivity> create(Provider<HomeActivityPresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on each injection, so repeated injections may or may not yield the same
    // presenter, depending on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HomeActivity instance, Provider<HomeActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills a BuyVipActivity's presenter field from a Provider of BuyVipActivityPresenter. The
 * injectMembers path rejects a null activity first, while the static injectPresenter assigns
 * straight away with no null check.
 */
package com.lanlerex.beyondsports.ui.activity;

import com.lanlerex.beyondsports.ui.presenter.BuyVipActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyVipActivity_MembersInjector implements MembersInjector<BuyVipActivity> {
  private final Provider<BuyVipActivityPresenter> presenterProvider;

  public BuyVipActivity_MembersInjector(Provider<BuyVipActivityPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so without them a null provider is kept
    // and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyVipActivity> create(Provider<BuyVipActivityPresenter> presenterProvider) {
    return new BuyVipActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BuyVipActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether activities share one presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BuyVipActivity instance, Provider<BuyVipActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

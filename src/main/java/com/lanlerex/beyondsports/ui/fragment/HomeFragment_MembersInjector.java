/*
 * Sets a HomeFragment's presenter from a Provider of HomeFragmentPresenter. Through injectMembers
 * a null fragment is refused with NullPointerException; the static injectPresenter assigns
 * directly without any check.
 */
package com.lanlerex.beyondsports.ui.fragment;

import com.lanlerex.beyondsports.ui.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Plain factory over the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<HomeFragment> create(Provider<HomeFragmentPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider anew on each call, so reinjecting the fragment replaces its presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HomeFragment instance, Provider<HomeFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills a MyFragment's presenter from a Provider of MyFragmentPresenter. The interface method
 * checks the fragment for null before assigning, while the static injectPresenter writes the field
 * with no check.
 */
package com.lanlerex.beyondsports.ui.fragment;

import com.lanlerex.beyondsports.ui.presenter.MyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyFragmentPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<MyFragmentPresenter> presenterProvider) {
    assert presenterProvider != null;
    // With assertions off this check is skipped entirely.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyFragmentPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a new value from the provider for every injection; the provider decides whether that
    // is one shared presenter or a fresh one.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MyFragment instance, Provider<MyFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

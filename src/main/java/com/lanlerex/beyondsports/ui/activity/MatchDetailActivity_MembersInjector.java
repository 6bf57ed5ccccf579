/*
 * Fills MatchDetailActivity's presenter field from a Dagger Provider. injectMembers is the route
 * the component uses, and the static injectPresenter performs the same assignment with a provider
 * given explicitly. Each call asks the provider again, so whether instances are shared depends on
 * that provider's scope.
 */
package com.lanlerex.beyondsports.ui.activity;

import com.lanlerex.beyondsports.ui.presenter.MatchDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchDetailActivity_MembersInjector implements MembersInjector<MatchDetailActivity> {
  private final Provider<MatchDetailActivityPresenter> presenterProvider;

  public MatchDetailActivity_MembersInjector(
      Provider<MatchDetailActivityPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchDetailActivity> create(
      Provider<MatchDetailActivityPresenter> presenterProvider) {
    return new MatchDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance raises a NullPointerException
   * with no message.
   */
  public static void injectPresenter(
      MatchDetailActivity instance, Provider<MatchDetailActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Sets App's loginPresenter field from a provider; injectMembers is the path that fills the field
 * when App's component injects it, and it refuses a null App.
 */
package com.lanlerex.beyondsports;

import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public App_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<App> create(Provider<LoginPresenter> loginPresenterProvider) {
    return new App_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so the field gets whatever that provider returns
    // at that moment.
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the App.
   */
  public static void injectLoginPresenter(App instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}

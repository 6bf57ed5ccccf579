/*
 * Sets a WelcomeActivity's presenter from a Provider of WelcomeActivityPresenter, a type from this
 * same package. injectMembers throws on a null activity; the static injectPresenter skips that
 * check.
 */
package com.lanlerex.beyondsports.ui.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomeActivityPresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(Provider<WelcomeActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that only forwards to the constructor.
   */
  public static MembersInjector<WelcomeActivity> create(Provider<WelcomeActivityPresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again and overwrites the presenter field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WelcomeActivity instance, Provider<WelcomeActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

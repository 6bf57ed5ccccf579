/*
 * Puts a UserInfoActivityPresenter, taken from a Provider, into a UserInfoActivity's presenter
 * field. injectMembers refuses a null activity before assigning; the static injectPresenter
 * assigns without checking.
 */
package com.lanlerex.beyondsports.ui.activity;

import com.lanlerex.beyondsports.ui.presenter.UserInfoActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoActivityPresenter> presenterProvider;

  public UserInfoActivity_MembersInjector(Provider<UserInfoActivityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector each time; callers may keep and reuse it for many activities.
   */
  public static MembersInjector<UserInfoActivity> create(Provider<UserInfoActivityPresenter> presenterProvider) {
    return new UserInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from provider.get() at this moment, so each injected activity receives
    // whatever the provider hands out per call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(UserInfoActivity instance, Provider<UserInfoActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Supplies ViewModelUserInfo instances for Dagger: each get() builds a new one from the current
 * Navigator, then runs member injection on it. Both dependencies are stored at construction and
 * read again on every call, so nothing is cached between calls.
 */
package com.lanlerex.beyondsports.viewmodel;

import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViewModelUserInfo_Factory implements Factory<ViewModelUserInfo> {
  private final MembersInjector<ViewModelUserInfo> viewModelUserInfoMembersInjector;

  private final Provider<Navigator> navigatorProvider;

  public ViewModelUserInfo_Factory(
      MembersInjector<ViewModelUserInfo> viewModelUserInfoMembersInjector,
      Provider<Navigator> navigatorProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, in get().
    assert viewModelUserInfoMembersInjector != null;
    this.viewModelUserInfoMembersInjector = viewModelUserInfoMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ViewModelUserInfo get() {
    // Constructor injection happens first, then field or method injection runs on the finished
    // object, so injected members can't be used inside the constructor.
    return MembersInjectors.injectMembers(
        viewModelUserInfoMembersInjector, new ViewModelUserInfo(navigatorProvider.get()));
  }

  public static Factory<ViewModelUserInfo> create(
      MembersInjector<ViewModelUserInfo> viewModelUserInfoMembersInjector,
      Provider<Navigator> navigatorProvider) {
    return new ViewModelUserInfo_Factory(viewModelUserInfoMembersInjector, navigatorProvider);
  }
}

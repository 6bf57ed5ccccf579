/*
 * Builds ViewModelHomeTab instances for the Dagger graph. get pulls a Navigator from its provider,
 * passes it to the constructor, then runs the members injector on the new object before returning
 * it. The static create method wires in both providers.
 */
package com.lanlerex.beyondsports.viewmodel;

import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViewModelHomeTab_Factory implements Factory<ViewModelHomeTab> {
  private final MembersInjector<ViewModelHomeTab> viewModelHomeTabMembersInjector;

  private final Provider<Navigator> navigatorProvider;

  public ViewModelHomeTab_Factory(
      MembersInjector<ViewModelHomeTab> viewModelHomeTabMembersInjector,
      Provider<Navigator> navigatorProvider) {
    // Plain asserts check the arguments only when assertions are enabled. Otherwise a null is
    // stored here and first surfaces when get uses it.
    assert viewModelHomeTabMembersInjector != null;
    this.viewModelHomeTabMembersInjector = viewModelHomeTabMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ViewModelHomeTab get() {
    // Each call builds a new view model, and the provider decides which Navigator it receives.
    return MembersInjectors.injectMembers(
        viewModelHomeTabMembersInjector, new ViewModelHomeTab(navigatorProvider.get()));
  }

  public static Factory<ViewModelHomeTab> create(
      MembersInjector<ViewModelHomeTab> viewModelHomeTabMembersInjector,
      Provider<Navigator> navigatorProvider) {
    return new ViewModelHomeTab_Factory(viewModelHomeTabMembersInjector, navigatorProvider);
  }
}

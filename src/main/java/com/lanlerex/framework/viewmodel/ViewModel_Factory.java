/*
 * Dagger factory for ViewModel. Each get builds a new ViewModel with a Navigator taken from the
 * provider, then runs the members injector on it. The asserts in the constructor run only when
 * assertions are enabled.
 */
package com.lanlerex.framework.viewmodel;

import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ViewModel_Factory<T> implements Factory<ViewModel<T>> {
  /**
   * Applies any field or method injection after construction.
   */
  private final MembersInjector<ViewModel<T>> viewModelMembersInjector;
  /**
   * Queried once per get call, so each ViewModel gets whatever Navigator the provider returns at
   * that moment.
   */
  private final Provider<Navigator> navigatorProvider;

  public ViewModel_Factory(
      MembersInjector<ViewModel<T>> viewModelMembersInjector,
      Provider<Navigator> navigatorProvider) {
    assert viewModelMembersInjector != null;
    this.viewModelMembersInjector = viewModelMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ViewModel<T> get() {
    return MembersInjectors.injectMembers(
        viewModelMembersInjector, new ViewModel<T>(navigatorProvider.get()));
  }

  /**
   * Static entry point that Dagger-generated components use to get this factory.
   */
  public static <T> Factory<ViewModel<T>> create(
      MembersInjector<ViewModel<T>> viewModelMembersInjector,
      Provider<Navigator> navigatorProvider) {
    return new ViewModel_Factory<T>(viewModelMembersInjector, navigatorProvider);
  }
}

/*
 * Dagger factory for HomeActivityPresenter. Each get() call builds a new presenter from the
 * current Navigator and ViewModelHomeTab providers and then applies the members injector to it.
 * create wraps the three collaborators in such a factory.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.viewmodel.ViewModelHomeTab;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeActivityPresenter_Factory implements Factory<HomeActivityPresenter> {
  private final MembersInjector<HomeActivityPresenter> homeActivityPresenterMembersInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ViewModelHomeTab> viewModelHomeTabProvider;

  public HomeActivityPresenter_Factory(
      MembersInjector<HomeActivityPresenter> homeActivityPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelHomeTab> viewModelHomeTabProvider) {
    // The non-null checks take effect only when Java assertions are enabled.
    assert homeActivityPresenterMembersInjector != null;
    this.homeActivityPresenterMembersInjector = homeActivityPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert viewModelHomeTabProvider != null;
    this.viewModelHomeTabProvider = viewModelHomeTabProvider;
  }

  @Override
  public HomeActivityPresenter get() {
    // A ViewModelHomeTab is taken from its provider on every call; whether instances are shared
    // depends on that provider.
    return MembersInjectors.injectMembers(
        homeActivityPresenterMembersInjector,
        new HomeActivityPresenter(navigatorProvider.get(), viewModelHomeTabProvider.get()));
  }

  public static Factory<HomeActivityPresenter> create(
      MembersInjector<HomeActivityPresenter> homeActivityPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<ViewModelHomeTab> viewModelHomeTabProvider) {
    return new HomeActivityPresenter_Factory(
        homeActivityPresenterMembersInjector, navigatorProvider, viewModelHomeTabProvider);
  }
}

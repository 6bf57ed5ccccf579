/*
 * Dagger factory for HomeFragmentPresenter. get() builds a new presenter from the current
 * Navigator and PageInfoUseCase providers and applies the members injector before returning it.
 * create wraps the three collaborators in such a factory.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.model.usecase.PageInfoUseCase;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PageInfoUseCase> pageInfoUseCaseProvider;

  public HomeFragmentPresenter_Factory(
      MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<PageInfoUseCase> pageInfoUseCaseProvider) {
    // The non-null checks run only when Java assertions are enabled.
    assert homeFragmentPresenterMembersInjector != null;
    this.homeFragmentPresenterMembersInjector = homeFragmentPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert pageInfoUseCaseProvider != null;
    this.pageInfoUseCaseProvider = pageInfoUseCaseProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // Each call produces a separate presenter, so per-instance state such as the adapters and
    // fragments is not shared; only the static refresh flag is.
    return MembersInjectors.injectMembers(
        homeFragmentPresenterMembersInjector,
        new HomeFragmentPresenter(navigatorProvider.get(), pageInfoUseCaseProvider.get()));
  }

  public static Factory<HomeFragmentPresenter> create(
      MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<PageInfoUseCase> pageInfoUseCaseProvider) {
    return new HomeFragmentPresenter_Factory(
        homeFragmentPresenterMembersInjector, navigatorProvider, pageInfoUseCaseProvider);
  }
}

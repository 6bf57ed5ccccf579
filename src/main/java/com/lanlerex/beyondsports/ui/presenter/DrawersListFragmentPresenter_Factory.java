/*
 * Dagger factory for DrawersListFragmentPresenter. get() takes a Navigator and both use cases from
 * their providers, constructs a new presenter and runs the members injector on it before returning
 * it. create is the static entry point that wraps the four collaborators in such a factory.
 * Nothing is cached here, so each get() call yields a separate presenter.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.model.usecase.PageInfoUseCase;
import com.lanlerex.beyondsports.model.usecase.UserInfoUseCase;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DrawersListFragmentPresenter_Factory implements Factory<DrawersListFragmentPresenter> {
  private final MembersInjector<DrawersListFragmentPresenter> drawersListFragmentPresenterMembersInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PageInfoUseCase> pageInfoUseCaseProvider;
  private final Provider<UserInfoUseCase> userInfoUseCaseProvider;

  public DrawersListFragmentPresenter_Factory(
      MembersInjector<DrawersListFragmentPresenter> drawersListFragmentPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<PageInfoUseCase> pageInfoUseCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later, as a NullPointerException in get().
    assert drawersListFragmentPresenterMembersInjector != null;
    this.drawersListFragmentPresenterMembersInjector = drawersListFragmentPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert pageInfoUseCaseProvider != null;
    this.pageInfoUseCaseProvider = pageInfoUseCaseProvider;
    assert userInfoUseCaseProvider != null;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
  }

  @Override
  public DrawersListFragmentPresenter get() {
    // The presenter is constructed first so that the injector can fill any injected fields or
    // methods on the finished instance.
    return MembersInjectors.injectMembers(
        drawersListFragmentPresenterMembersInjector,
        new DrawersListFragmentPresenter(
            navigatorProvider.get(), pageInfoUseCaseProvider.get(), userInfoUseCaseProvider.get()));
  }

  public static Factory<DrawersListFragmentPresenter> create(
      MembersInjector<DrawersListFragmentPresenter> drawersListFragmentPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<PageInfoUseCase> pageInfoUseCaseProvider,
      Provider<UserInfoUseCase> userInfoUseCaseProvider) {
    return new DrawersListFragmentPresenter_Factory(
        drawersListFragmentPresenterMembersInjector,
        navigatorProvider,
        pageInfoUseCaseProvider,
        userInfoUseCaseProvider);
  }
}

/*
 * Dagger factory for WelcomeActivityPresenter: get() builds a presenter from the navigator and
 * use-case providers, then runs the members injector on it. The static create() returns a factory
 * wired to the three given injector and providers.
 */
package com.lanlerex.beyondsports.ui.welcome;

import com.lanlerex.beyondsports.model.usecase.AppInfoUseCase;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WelcomeActivityPresenter_Factory
        implements Factory<WelcomeActivityPresenter> {
    private final MembersInjector<WelcomeActivityPresenter>
            welcomeActivityPresenterMembersInjector;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<AppInfoUseCase> infoUseCaseProvider;

    public WelcomeActivityPresenter_Factory(
            MembersInjector<WelcomeActivityPresenter> welcomeActivityPresenterMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<AppInfoUseCase> infoUseCaseProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider first
        // shows up as a NullPointerException inside get().
        assert welcomeActivityPresenterMembersInjector != null;
        this.welcomeActivityPresenterMembersInjector = welcomeActivityPresenterMembersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert infoUseCaseProvider != null;
        this.infoUseCaseProvider = infoUseCaseProvider;
    }

    @Override
    public WelcomeActivityPresenter get() {
        // Nothing is cached here: each call asks both providers again and builds a new presenter,
        // so any scoping comes from the providers. injectMembers returns the same instance after
        // injecting it.
        return MembersInjectors.injectMembers(
                welcomeActivityPresenterMembersInjector,
                new WelcomeActivityPresenter(navigatorProvider.get(), infoUseCaseProvider.get()));
    }

    public static Factory<WelcomeActivityPresenter> create(
            MembersInjector<WelcomeActivityPresenter> welcomeActivityPresenterMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<AppInfoUseCase> infoUseCaseProvider) {
        return new WelcomeActivityPresenter_Factory(
                welcomeActivityPresenterMembersInjector, navigatorProvider, infoUseCaseProvider);
    }
}

/*
 * Builds UserInfoActivityPresenter objects for dependency injection. Each get() takes a Navigator
 * and a ViewModelUserInfo from their providers, constructs a new presenter with them, runs the
 * members injector on it and returns it. create is a static shortcut for the constructor.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoActivityPresenter_Factory
        implements Factory<UserInfoActivityPresenter> {
    private final MembersInjector<UserInfoActivityPresenter> userInfoActivityPresenterMembersInjector;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ViewModelUserInfo> viewModelUserInfoProvider;

    public UserInfoActivityPresenter_Factory(MembersInjector<UserInfoActivityPresenter>
                                                     userInfoActivityPresenterMembersInjector,
                                             Provider<Navigator> navigatorProvider,
                                             Provider<ViewModelUserInfo> viewModelUserInfoProvider) {
        // These null checks run only when the JVM has assertions enabled. Without assertions, null
        // arguments are stored as given.
        assert userInfoActivityPresenterMembersInjector != null;
        this.userInfoActivityPresenterMembersInjector = userInfoActivityPresenterMembersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert viewModelUserInfoProvider != null;
        this.viewModelUserInfoProvider = viewModelUserInfoProvider;
    }

    @Override
    public UserInfoActivityPresenter get() {
        // A new presenter is built on every call. Whether the view model is shared between calls
        // depends on the provider.
        return MembersInjectors.injectMembers(
                userInfoActivityPresenterMembersInjector,
                new UserInfoActivityPresenter(navigatorProvider.get(), viewModelUserInfoProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor, taking the same arguments in the same
     * order.
     */
    public static Factory<UserInfoActivityPresenter> create(
            MembersInjector<UserInfoActivityPresenter> userInfoActivityPresenterMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<ViewModelUserInfo> viewModelUserInfoProvider) {
        return new UserInfoActivityPresenter_Factory(userInfoActivityPresenterMembersInjector,
                navigatorProvider,
                viewModelUserInfoProvider);
    }
}

/*
 * Builds VideoDetailActivityPresenter objects for dependency injection. Each get() takes a
 * Navigator and a LeagueUseCase from their providers, constructs a new presenter with them, runs
 * the members injector on it and returns it. create is a static shortcut for the constructor.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.model.usecase.LeagueUseCase;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoDetailActivityPresenter_Factory
        implements Factory<VideoDetailActivityPresenter> {
    private final MembersInjector<VideoDetailActivityPresenter> videoDetailActivityPresenterMembersInjector;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<LeagueUseCase> leagueUseCaseProvider;

    public VideoDetailActivityPresenter_Factory(
            MembersInjector<VideoDetailActivityPresenter> videoDetailActivityPresenterMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<LeagueUseCase> leagueUseCaseProvider) {
        // These null checks run only when the JVM has assertions enabled. Without assertions, null
        // arguments are stored as given.
        assert videoDetailActivityPresenterMembersInjector != null;
        this.videoDetailActivityPresenterMembersInjector = videoDetailActivityPresenterMembersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert leagueUseCaseProvider != null;
        this.leagueUseCaseProvider = leagueUseCaseProvider;
    }

    @Override
    public VideoDetailActivityPresenter get() {
        // A new presenter is built on every call, and the factory caches nothing.
        return MembersInjectors.injectMembers(
                videoDetailActivityPresenterMembersInjector,
                new VideoDetailActivityPresenter(
                        navigatorProvider.get(), leagueUseCaseProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor, taking the same arguments in the same
     * order.
     */
    public static Factory<VideoDetailActivityPresenter> create(
            MembersInjector<VideoDetailActivityPresenter> videoDetailActivityPresenterMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<LeagueUseCase> leagueUseCaseProvider) {
        return new VideoDetailActivityPresenter_Factory(
                videoDetailActivityPresenterMembersInjector, navigatorProvider, leagueUseCaseProvider);
    }
}

/*
 * Dagger factory for MatchDetailActivityPresenter. It builds the presenter through its constructor
 * from the Navigator and LeagueUseCase providers, then runs the members injector on the new
 * instance. Each get call asks both providers for instances and returns a new presenter.
 */
package com.lanlerex.beyondsports.ui.presenter;

import com.lanlerex.beyondsports.model.usecase.LeagueUseCase;
import com.lanlerex.framework.base.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchDetailActivityPresenter_Factory implements Factory<MatchDetailActivityPresenter> {
  private final MembersInjector<MatchDetailActivityPresenter> matchDetailActivityPresenterMembersInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<LeagueUseCase> leagueUseCaseProvider;

  public MatchDetailActivityPresenter_Factory(
      MembersInjector<MatchDetailActivityPresenter> matchDetailActivityPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<LeagueUseCase> leagueUseCaseProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise a null argument surfaces
    // later, inside get.
    assert matchDetailActivityPresenterMembersInjector != null;
    this.matchDetailActivityPresenterMembersInjector = matchDetailActivityPresenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert leagueUseCaseProvider != null;
    this.leagueUseCaseProvider = leagueUseCaseProvider;
  }

  @Override
  public MatchDetailActivityPresenter get() {  
    // Constructor injection happens first and member injection second, so injected members see an
    // already constructed object.
    return MembersInjectors.injectMembers(
        matchDetailActivityPresenterMembersInjector, new MatchDetailActivityPresenter(navigatorProvider.get(), leagueUseCaseProvider.get()));
  }

  public static Factory<MatchDetailActivityPresenter> create(
      MembersInjector<MatchDetailActivityPresenter> matchDetailActivityPresenterMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<LeagueUseCase> leagueUseCaseProvider) {  
    // Static entry point that only forwards its three arguments to the constructor.
    return new MatchDetailActivityPresenter_Factory(matchDetailActivityPresenterMembersInjector, navigatorProvider, leagueUseCaseProvider);
  }
}

/*
 * Supplies LeagueUseCase for dependency injection. The constructor stores one members injector and
 * four providers. Each get call builds a new LeagueUseCase from freshly provided Http,
 * ThreadExecutor, PostExecutionThread and Retrofit values, applies the members injector and
 * returns it. The static create method only forwards its arguments to the constructor.
 */
package com.lanlerex.beyondsports.model.usecase;

import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LeagueUseCase_Factory implements Factory<LeagueUseCase> {
  private final MembersInjector<LeagueUseCase> leagueUseCaseMembersInjector;
  private final Provider<Http> httpProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Retrofit> retrofitProvider;

  public LeagueUseCase_Factory(
      MembersInjector<LeagueUseCase> leagueUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    // The asserts guard against null only when assertions are enabled at run time; otherwise a
    // null is caught only when get dereferences it.
    assert leagueUseCaseMembersInjector != null;
    this.leagueUseCaseMembersInjector = leagueUseCaseMembersInjector;
    assert httpProvider != null;
    this.httpProvider = httpProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeagueUseCase get() {
    // A new instance is made on every call; any sharing has to come from whoever holds this
    // factory, not from the factory itself.
    return MembersInjectors.injectMembers(
        leagueUseCaseMembersInjector,
        new LeagueUseCase(
            httpProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitProvider.get()));
  }

  public static Factory<LeagueUseCase> create(
      MembersInjector<LeagueUseCase> leagueUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    return new LeagueUseCase_Factory(
        leagueUseCaseMembersInjector,
        httpProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitProvider);
  }
}

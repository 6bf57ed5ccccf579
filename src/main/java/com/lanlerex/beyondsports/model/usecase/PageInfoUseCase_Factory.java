/*
 * Produces PageInfoUseCase instances for dependency injection. Construction records the members
 * injector and the four dependency providers. Every get call asks each provider for a value,
 * constructs a PageInfoUseCase from them, then passes it through the members injector so that
 * injectable fields are set before the caller sees it. The static create method returns a new
 * factory built from the same arguments.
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

public final class PageInfoUseCase_Factory implements Factory<PageInfoUseCase> {
  private final MembersInjector<PageInfoUseCase> pageInfoUseCaseMembersInjector;
  private final Provider<Http> httpProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Retrofit> retrofitProvider;

  public PageInfoUseCase_Factory(
      MembersInjector<PageInfoUseCase> pageInfoUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts enforce non-null arguments only when the JVM runs with assertions on.
    assert pageInfoUseCaseMembersInjector != null;
    this.pageInfoUseCaseMembersInjector = pageInfoUseCaseMembersInjector;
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
  public PageInfoUseCase get() {
    // No caching: two get calls return two distinct use cases, each with its own provider results.
    return MembersInjectors.injectMembers(
        pageInfoUseCaseMembersInjector,
        new PageInfoUseCase(
            httpProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitProvider.get()));
  }

  public static Factory<PageInfoUseCase> create(
      MembersInjector<PageInfoUseCase> pageInfoUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PageInfoUseCase_Factory(
        pageInfoUseCaseMembersInjector,
        httpProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitProvider);
  }
}

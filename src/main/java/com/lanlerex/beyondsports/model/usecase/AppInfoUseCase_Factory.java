/*
 * Builds AppInfoUseCase instances for dependency injection. Each get call pulls a fresh Http,
 * ThreadExecutor, PostExecutionThread and Retrofit from its providers and constructs a new use
 * case from them. It then runs the members injector on that object before returning it, so no
 * instance is shared between calls. create is a static shortcut to the constructor with the same
 * arguments.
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

public final class AppInfoUseCase_Factory implements Factory<AppInfoUseCase> {
  private final MembersInjector<AppInfoUseCase> appInfoUseCaseMembersInjector;
  private final Provider<Http> httpProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Retrofit> retrofitProvider;

  public AppInfoUseCase_Factory(
      MembersInjector<AppInfoUseCase> appInfoUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    // These null checks run only when JVM assertions are enabled; without them, a null provider is
    // stored and fails at the first get call.
    assert appInfoUseCaseMembersInjector != null;
    this.appInfoUseCaseMembersInjector = appInfoUseCaseMembersInjector;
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
  public AppInfoUseCase get() {
    // Constructor injection happens first; field and method injection then run on the finished
    // object through the members injector, whose result is returned.
    return MembersInjectors.injectMembers(
        appInfoUseCaseMembersInjector,
        new AppInfoUseCase(
            httpProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitProvider.get()));
  }

  public static Factory<AppInfoUseCase> create(
      MembersInjector<AppInfoUseCase> appInfoUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AppInfoUseCase_Factory(
        appInfoUseCaseMembersInjector,
        httpProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitProvider);
  }
}

/*
 * Builds a UserInfoUseCase for Dagger. get() takes an Http, a ThreadExecutor, a
 * PostExecutionThread and a Retrofit from their providers and passes them to the constructor. It
 * then runs the members injector on the new object, so its @Inject members are filled as well. A
 * new use case is made on every get(); create() only wraps the constructor.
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

public final class UserInfoUseCase_Factory implements Factory<UserInfoUseCase> {
  private final MembersInjector<UserInfoUseCase> userInfoUseCaseMembersInjector;
  private final Provider<Http> httpProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoUseCase_Factory(
      MembersInjector<UserInfoUseCase> userInfoUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is first noticed as a NullPointerException in get().
    assert userInfoUseCaseMembersInjector != null;
    this.userInfoUseCaseMembersInjector = userInfoUseCaseMembersInjector;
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
  public UserInfoUseCase get() {
    // The constructor arguments come first and member injection follows on the finished object, so
    // the constructor must not rely on injected members.
    return MembersInjectors.injectMembers(
        userInfoUseCaseMembersInjector,
        new UserInfoUseCase(
            httpProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitProvider.get()));
  }

  public static Factory<UserInfoUseCase> create(
      MembersInjector<UserInfoUseCase> userInfoUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    return new UserInfoUseCase_Factory(
        userInfoUseCaseMembersInjector,
        httpProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitProvider);
  }
}

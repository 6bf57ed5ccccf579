/*
 * Creates OrderUseCase objects for dependency injection. Four providers and a members injector are
 * kept as final fields. On each get call, the providers are asked for new dependencies, an
 * OrderUseCase is constructed, and the injector fills its injectable members before it is
 * returned. create simply builds the factory.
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

public final class OrderUseCase_Factory implements Factory<OrderUseCase> {
  private final MembersInjector<OrderUseCase> orderUseCaseMembersInjector;
  private final Provider<Http> httpProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<Retrofit> retrofitProvider;

  public OrderUseCase_Factory(
      MembersInjector<OrderUseCase> orderUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    // Checked only with assertions enabled; a null argument otherwise passes silently until get
    // uses it.
    assert orderUseCaseMembersInjector != null;
    this.orderUseCaseMembersInjector = orderUseCaseMembersInjector;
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
  public OrderUseCase get() {
    // Providers are queried in constructor-argument order: Http, then executor, then
    // post-execution thread, then Retrofit.
    return MembersInjectors.injectMembers(
        orderUseCaseMembersInjector,
        new OrderUseCase(
            httpProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            retrofitProvider.get()));
  }

  public static Factory<OrderUseCase> create(
      MembersInjector<OrderUseCase> orderUseCaseMembersInjector,
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Retrofit> retrofitProvider) {
    return new OrderUseCase_Factory(
        orderUseCaseMembersInjector,
        httpProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        retrofitProvider);
  }
}

/*
 * Builds a new DownloadUseCase on each get(). It takes Http, ThreadExecutor and
 * PostExecutionThread from their providers at that call, not when the factory is made. create() is
 * the static entry point and returns a new factory each time it is called.
 */
package com.lanlerex.framework.model.domain.interactor;

import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadUseCase_Factory implements Factory<DownloadUseCase> {
  private final Provider<Http> httpProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DownloadUseCase_Factory(
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and the failure shows up later, inside get().
    assert httpProvider != null;
    this.httpProvider = httpProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DownloadUseCase get() {  
    // Each get() asks every provider again, so whether the three collaborators are shared or fresh
    // depends on how those providers are bound.
    return new DownloadUseCase(
        httpProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<DownloadUseCase> create(
      Provider<Http> httpProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new DownloadUseCase_Factory(
        httpProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}

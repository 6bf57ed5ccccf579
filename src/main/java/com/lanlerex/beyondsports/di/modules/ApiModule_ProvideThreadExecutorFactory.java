/*
 * Supplies the ThreadExecutor binding. get() takes a JobExecutor from its provider and passes it
 * to ApiModule.provideThreadExecutor, so whoever asks for a ThreadExecutor receives the module's
 * answer for that JobExecutor.
 */
package com.lanlerex.beyondsports.di.modules;

import com.lanlerex.framework.model.domain.executor.JobExecutor;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApiModule module;
  private final Provider<JobExecutor> jobExecutorProvider;

  public ApiModule_ProvideThreadExecutorFactory(ApiModule module, Provider<JobExecutor> jobExecutorProvider) {
    assert module != null;
    this.module = module;
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // Every call goes through the provider and the module again, and a null from the module throws
    // here instead of being returned.
    return Preconditions.checkNotNull(
        module.provideThreadExecutor(jobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadExecutor> create(ApiModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new ApiModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }
}

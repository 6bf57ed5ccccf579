/*
 * Supplies the PostExecutionThread binding to Dagger. Each get() takes a UIThread from its
 * provider, passes it to ApiModule.providePostExecutionThread and returns the result. The
 * constructor and create() only store the module and the provider for later get() calls.
 */
package com.lanlerex.beyondsports.di.modules;

import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApiModule module;
  private final Provider<UIThread> uiThreadProvider;

  public ApiModule_ProvidePostExecutionThreadFactory(ApiModule module, Provider<UIThread> uiThreadProvider) {
    assert module != null;
    this.module = module;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providePostExecutionThread(uiThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostExecutionThread> create(ApiModule module, Provider<UIThread> uiThreadProvider) {
    return new ApiModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }
}

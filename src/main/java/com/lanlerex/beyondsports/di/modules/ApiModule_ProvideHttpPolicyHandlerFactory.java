/*
 * Dagger factory for ApiModule's HttpPolicyHandler. Each get() first pulls a Context and a Cache
 * from their providers, then passes both to provideHttpPolicyHandler, so building the handler also
 * builds or fetches the cache.
 */
package com.lanlerex.beyondsports.di.modules;

import android.content.Context;

import com.lanlerex.framework.model.data.cache.Cache;
import com.lanlerex.framework.model.data.network.HttpPolicyHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideHttpPolicyHandlerFactory implements Factory<HttpPolicyHandler> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideHttpPolicyHandlerFactory(ApiModule module, Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public HttpPolicyHandler get() {
    // Arguments are evaluated left to right, so the context is obtained before the cache; a null
    // result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHttpPolicyHandler(contextProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpPolicyHandler> create(ApiModule module, Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideHttpPolicyHandlerFactory(module, contextProvider, cacheProvider);
  }
}

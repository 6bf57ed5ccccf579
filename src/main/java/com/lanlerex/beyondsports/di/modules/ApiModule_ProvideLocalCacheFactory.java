/*
 * Dagger factory for ApiModule's local Cache. Each get() takes a Context from its provider and
 * passes it to provideLocalCache; the HttpPolicyHandler factory can receive its cache through this
 * one.
 */
package com.lanlerex.beyondsports.di.modules;

import android.content.Context;

import com.lanlerex.framework.model.data.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLocalCacheFactory implements Factory<Cache> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideLocalCacheFactory(ApiModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // A null cache from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideLocalCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideLocalCacheFactory(module, contextProvider);
  }
}

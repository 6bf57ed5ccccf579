/*
 * A Factory that yields the Context from AppContextModule.provideAppContext on every get(), with
 * no caching. A null result makes Preconditions.checkNotNull throw a NullPointerException carrying
 * the given message. create() only wraps the module.
 */
package com.lanlerex.framework.inject.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_ProvideAppContextFactory(AppContextModule module) {
    // Runs only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppContextModule module) {
    return new AppContextModule_ProvideAppContextFactory(module);
  }
}

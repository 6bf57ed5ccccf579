/*
 * A Factory that yields a Navigator by calling ActivityModule.provideNavigator on every get(),
 * with no caching. A null result makes Preconditions.checkNotNull throw a NullPointerException
 * carrying the given message. create() only wraps the module.
 */
package com.lanlerex.framework.inject.modules;

import com.lanlerex.framework.base.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;

  public ActivityModule_ProvideNavigatorFactory(ActivityModule module) {
    // Runs only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(ActivityModule module) {
    return new ActivityModule_ProvideNavigatorFactory(module);
  }
}

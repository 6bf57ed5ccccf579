/*
 * Dagger factory that calls ActivityModule.provideViewModelPresenterActivity on every get() and
 * rejects a null result.
 */
package com.lanlerex.framework.inject.modules;

import com.lanlerex.framework.base.ViewModelPresenterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideViewModelPresenterActivityFactory
    implements Factory<ViewModelPresenterActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideViewModelPresenterActivityFactory(ActivityModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewModelPresenterActivity get() {
    // A null activity held by the module fails here with this message as a NullPointerException,
    // rather than later where it is used.
    return Preconditions.checkNotNull(
        module.provideViewModelPresenterActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewModelPresenterActivity> create(ActivityModule module) {
    return new ActivityModule_ProvideViewModelPresenterActivityFactory(module);
  }
}

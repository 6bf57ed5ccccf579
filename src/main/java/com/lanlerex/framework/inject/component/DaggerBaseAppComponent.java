/*
 * Implements BaseAppComponent: Builder takes the required AppContextModule, build() creates the
 * component, and initialize wires a provider from the module's factory. context() reads that
 * provider, which is wrapped so that the same Context comes back on every call.
 */
package com.lanlerex.framework.inject.component;

import android.content.Context;

import com.lanlerex.framework.inject.modules.AppContextModule;
import com.lanlerex.framework.inject.modules.AppContextModule_ProvideAppContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseAppComponent implements BaseAppComponent {
  private Provider<Context> provideAppContextProvider;

  private DaggerBaseAppComponent(Builder builder) {
    // Checked only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value the factory returns, which gives the binding its
    // singleton scope.
    this.provideAppContextProvider =
        DoubleCheck.provider(AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));
  }

  @Override
  public Context context() {
    return provideAppContextProvider.get();
  }

  public static final class Builder {
    private AppContextModule appContextModule;

    private Builder() {}

    public BaseAppComponent build() {
      // Fails at build time rather than producing a component without its only module.
      if (appContextModule == null) {
        throw new IllegalStateException(AppContextModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseAppComponent(this);
    }

    public Builder appContextModule(AppContextModule appContextModule) {
      // Passing null throws here instead of at build().
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }
  }
}

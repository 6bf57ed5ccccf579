/*
 * Dagger members injector that sets the context field of TimeoutTask from a Context provider.
 */
package com.lanlerex.framework.model.data.network;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeoutTask_MembersInjector implements MembersInjector<TimeoutTask> {
  private final Provider<Context> contextProvider;

  public TimeoutTask_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TimeoutTask> create(Provider<Context> contextProvider) {
    return new TimeoutTask_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TimeoutTask instance) {
    // A null instance is rejected with an explicit message; the static injectContext has no such
    // check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on each injection, so whether instances share one Context depends on the
    // provider passed in.
    instance.context = contextProvider.get();
  }

  public static void injectContext(TimeoutTask instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}

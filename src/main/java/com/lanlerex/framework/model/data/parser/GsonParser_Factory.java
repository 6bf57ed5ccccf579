/*
 * Factory that builds a new GsonParser on each get(). It takes the Gson from the provider at that
 * moment.
 */
package com.lanlerex.framework.model.data.parser;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonParser_Factory implements Factory<GsonParser> {
  private final Provider<Gson> gsonProvider;

  public GsonParser_Factory(Provider<Gson> gsonProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonParser get() {  
    return new GsonParser(gsonProvider.get());
  }

  public static Factory<GsonParser> create(Provider<Gson> gsonProvider) {  
    return new GsonParser_Factory(gsonProvider);
  }
}

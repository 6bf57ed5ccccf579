/*
 * Dagger factory for ApiModule's JsonParser. Each get() takes a Gson from its provider and hands
 * it to provideJsonParser, so the parser is built on whatever Gson that provider yields.
 */
package com.lanlerex.beyondsports.di.modules;

import com.google.gson.Gson;
import com.lanlerex.framework.model.data.parser.JsonParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideJsonParserFactory implements Factory<JsonParser> {
  private final ApiModule module;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideJsonParserFactory(ApiModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonParser get() {
    // A null parser from the module throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideJsonParser(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JsonParser> create(ApiModule module, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideJsonParserFactory(module, gsonProvider);
  }
}

/*
 * Dagger factory for Http that holds one provider for each constructor argument. Each get() pulls
 * fresh values from all four providers and constructs a new Http, which also runs
 * initApiErrorCodeMap again. The factory keeps nothing between calls.
 */
package com.lanlerex.framework.model.data.network;

import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Http_Factory implements Factory<Http> {
    private final Provider<Gson> gsonProvider;
    private final Provider<HttpPolicyHandler> policyHandlerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

    public Http_Factory(
            Provider<Gson> gsonProvider,
            Provider<HttpPolicyHandler> policyHandlerProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
        // These null checks run only with assertions enabled; otherwise a null provider fails on
        // the first get().
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert policyHandlerProvider != null;
        this.policyHandlerProvider = policyHandlerProvider;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
        assert apiExceptionHandlerProvider != null;
        this.apiExceptionHandlerProvider = apiExceptionHandlerProvider;
    }

    @Override
    public Http get() {
        // Argument order must match the Http constructor: Gson, policy handler, Retrofit,
        // exception handler.
        return new Http(
                gsonProvider.get(),
                policyHandlerProvider.get(),
                retrofitProvider.get(),
                apiExceptionHandlerProvider.get());
    }

    public static Factory<Http> create(
            Provider<Gson> gsonProvider,
            Provider<HttpPolicyHandler> policyHandlerProvider,
            Provider<Retrofit> retrofitProvider,
            Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
        return new Http_Factory(
                gsonProvider, policyHandlerProvider, retrofitProvider, apiExceptionHandlerProvider);
    }
}

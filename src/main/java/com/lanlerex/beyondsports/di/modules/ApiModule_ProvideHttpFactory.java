/*
 * Dagger factory that builds Http through ApiModule.provideHttp, taking each dependency from its
 * own Provider at the moment get() is called. The providers are resolved in argument order (Gson,
 * policy handler, Retrofit, exception handler), so any construction they trigger happens in that
 * order too. The factory keeps no Http instance; each get() calls the module again.
 */
package com.lanlerex.beyondsports.di.modules;

import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.data.network.HttpPolicyHandler;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHttpFactory implements Factory<Http> {

    private final ApiModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<HttpPolicyHandler> policyHandlerProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<ApiExceptionHandler> apiExceptionHandlerProvider;

    public ApiModule_ProvideHttpFactory(ApiModule module, Provider<Gson> gsonProvider,
                                          Provider<HttpPolicyHandler> policyHandlerProvider,
                                          Provider<Retrofit> retrofitProvider,
                                          Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // and fails later, in get().
        assert module != null;
        this.module = module;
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
        // A null from provideHttp becomes a NullPointerException carrying this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.provideHttp(gsonProvider.get(), policyHandlerProvider.get(), retrofitProvider.get(),
                                    apiExceptionHandlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }


    /**
     * Static entry point equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<Http> create(ApiModule module,
                                      Provider<Gson> gsonProvider,
                                      Provider<HttpPolicyHandler> policyHandlerProvider,
                                      Provider<Retrofit> retrofitProvider,
                                      Provider<ApiExceptionHandler> apiExceptionHandlerProvider) {
        return new ApiModule_ProvideHttpFactory(
                module, gsonProvider, policyHandlerProvider, retrofitProvider, apiExceptionHandlerProvider);
    }
}

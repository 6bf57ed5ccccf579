/*
 * Dagger factory for the ApiExceptionHandler binding. Each get() calls the module's provider
 * again, keeping no instance, and turns a null result into a NullPointerException carrying the
 * given message.
 */
package com.lanlerex.beyondsports.di.modules;

import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiExceptionHandlerFactory implements Factory<ApiExceptionHandler> {

    private final ApiModule module;

    /**
     * The null check is an assert, so it runs only when assertions are enabled.
     */
    public ApiModule_ProvideApiExceptionHandlerFactory(ApiModule module) { assert module != null;
        this.module = module;
    }

    @Override
    public ApiExceptionHandler get() { return Preconditions.checkNotNull(
            module.provideApiExceptionHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiExceptionHandler> create(ApiModule module) {
        return new ApiModule_ProvideApiExceptionHandlerFactory(module);
    }
}

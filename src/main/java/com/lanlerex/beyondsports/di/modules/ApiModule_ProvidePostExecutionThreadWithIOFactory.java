/*
 * Dagger factory for the "IOPostExecutionThread" PostExecutionThread binding. get() takes an
 * IOThread from its provider, passes it to the module's providePostExecutionThreadWithIO and
 * rejects a null result with a NullPointerException.
 */
package com.lanlerex.beyondsports.di.modules;

import com.lanlerex.framework.model.domain.executor.IOThread;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePostExecutionThreadWithIOFactory implements Factory<PostExecutionThread> {

    private final ApiModule module;
    private final Provider<IOThread> ioThreadProvider;

    /**
     * The asserts run only when assertions are enabled, so a null argument otherwise surfaces on
     * the first get().
     */
    public ApiModule_ProvidePostExecutionThreadWithIOFactory(ApiModule module, Provider<IOThread> ioThreadProvider) {
        assert module != null;
        this.module = module;
        assert ioThreadProvider != null;
        this.ioThreadProvider = ioThreadProvider;
    }

    @Override
    public PostExecutionThread get() {
        return Preconditions.checkNotNull(
                module.providePostExecutionThreadWithIO(ioThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor, typed as the Factory interface.
     */
    public static Factory<PostExecutionThread> create(ApiModule module, Provider<IOThread> ioThreadProvider) { 
        return new ApiModule_ProvidePostExecutionThreadWithIOFactory(module, ioThreadProvider); }
}

/*
 * Dagger module that keeps the Application passed at construction and provides it as a singleton
 * Context under the @AppContext qualifier.
 */
package com.lanlerex.framework.inject.modules;

import android.app.Application;
import android.content.Context;

import com.lanlerex.framework.inject.anotation.AppContext;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * 注入 CONTEXT 提供者
 */
@dagger.Module
public class AppContextModule {
    private final Context appContext;

    public AppContextModule(Application application) {
        // Held as a Context, but the object provided is always the Application, which outlives any
        // activity.
        this.appContext = application;
    }

    @Provides
    @Singleton
    @AppContext
    public Context provideAppContext() {
        return this.appContext;
    }
}

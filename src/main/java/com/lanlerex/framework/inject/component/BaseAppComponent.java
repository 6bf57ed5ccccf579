/*
 * Dagger component in singleton scope whose only exposed binding is the application Context,
 * qualified with @AppContext and supplied by AppContextModule.
 */
package com.lanlerex.framework.inject.component;

import android.content.Context;

import com.lanlerex.framework.inject.anotation.AppContext;
import com.lanlerex.framework.inject.modules.AppContextModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppContextModule.class})
public interface BaseAppComponent {

    @AppContext
    Context context();
}

/*
 * Dagger module that holds one activity and provides it in activity scope three ways: as itself,
 * as a plain Context, and wrapped in a new Navigator.
 */
package com.lanlerex.framework.inject.modules;

import android.content.Context;

import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.base.ViewModelPresenterActivity;
import com.lanlerex.framework.inject.anotation.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    protected final ViewModelPresenterActivity activity;

    public ActivityModule(ViewModelPresenterActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    public ViewModelPresenterActivity provideViewModelPresenterActivity() {
        return this.activity;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        // This Context is the activity itself; the application Context is a separate binding told
        // apart by the @AppContext qualifier.
        return this.activity;
    }

    @Provides
    @PerActivity
    public Navigator provideNavigator() {
        return new Navigator(this.activity);
    }
}

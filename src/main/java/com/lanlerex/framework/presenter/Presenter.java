package com.lanlerex.framework.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.framework.base.Navigator;

/**
 * Base of the screens' presenters: gets the screen's binding, its start arguments and its
 * lifecycle.
 */
public abstract class Presenter {

    protected Navigator navigator;

    public Presenter(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * The screen's start arguments, which may be null.
     */
    public void initialize(Bundle bundle) {
    }

    public abstract void resume();

    public abstract void pause();

    public abstract void bindViewModel(ViewDataBinding binding);

    public abstract void releaseViewModelComponent();

    public abstract void unsubscribeUseCase();

    /**
     * Ends the running requests and lets the view models go.
     */
    public void destroy() {
        unsubscribeUseCase();
        releaseViewModelComponent();
    }
}

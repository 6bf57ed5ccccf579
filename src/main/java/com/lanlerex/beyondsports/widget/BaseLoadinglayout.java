/*
 * Defines the contract for a FrameLayout that overlays loading, retry, error and no-data states on
 * its own content. Subclasses decide what each state looks like. DefaultDataLoadView drives any
 * subclass through these methods, and isShowing() reports whether an overlay is currently visible.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseLoadinglayout extends FrameLayout {
    public BaseLoadinglayout(@NonNull Context context) {
        super(context);
    }

    public BaseLoadinglayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadinglayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void showLoadingView();

    public abstract void hideLoadingView();

    public abstract void showRetryView();

    public abstract void hideRetryView();

    public abstract void showErrorView(String msg);

    public abstract void showNoDataView();

    public abstract void hideNoDataView();

    public abstract void hideAllMaskView();

    /**
     * Subclasses decide which overlays count; CLoadingLayout returns true while its error
     * container is visible.
     */
    public abstract boolean isShowing();
}

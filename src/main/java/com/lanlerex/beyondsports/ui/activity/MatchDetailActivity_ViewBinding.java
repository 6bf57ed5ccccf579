/*
 * Finds full_video and lin_show_view in the source and stores them in MatchDetailActivity's
 * fullView and showView, throwing if either is missing. unbind nulls both fields and then the
 * target, so a second call throws IllegalStateException. Because no listeners are set, no views
 * need to be kept for unbind.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class MatchDetailActivity_ViewBinding<T extends MatchDetailActivity> implements Unbinder {
    protected T target;

    public MatchDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.fullView = finder.findRequiredViewAsType(source, R.id.full_video, "field 'fullView'", FrameLayout.class);
        target.showView = finder.findRequiredViewAsType(source, R.id.lin_show_view, "field 'showView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fullView = null;
        target.showView = null;

        this.target = null;
    }
}

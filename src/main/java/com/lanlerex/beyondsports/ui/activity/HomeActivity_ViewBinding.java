/*
 * Binds HomeActivity's four bottom tab layouts and two content containers into the target's
 * fields, and wires each tab's click to a handler method on the target, using ButterKnife's
 * Finder. The constructor does every lookup at once. The four clickable views are kept in fields
 * so that unbind can later detach their listeners. unbind reverses all of this and can run only
 * once: it clears the target reference at the end, and a second call throws.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the lin_home view so unbind can remove its listener. The next three fields do the same
     * for lin_video, lin_data and lin_my.
     */
    private View view2131231239;

    private View view2131231257;

    private View view2131231236;

    private View view2131231241;

    public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source, and the description string
        // names the field and method in that error. One lookup serves both the cast field and the
        // click listener.
        view = finder.findRequiredView(source, R.id.lin_home, "field 'tabHome' and method 'onClickHome'");
        target.tabHome = finder.castView(view, R.id.lin_home, "field 'tabHome'", LinearLayout.class);
        view2131231239 = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread
        // re-enables them, so a quick double tap reaches onClickHome once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
        view = finder.findRequiredView(source, R.id.lin_video, "field 'tabVideo' and method 'onClickWeb'");
        target.tabVideo = finder.castView(view, R.id.lin_video, "field 'tabVideo'", LinearLayout.class);
        view2131231257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeb();
            }
        });
        view = finder.findRequiredView(source, R.id.lin_data, "field 'tabData' and method 'onClickWeb2'");
        target.tabData = finder.castView(view, R.id.lin_data, "field 'tabData'", LinearLayout.class);
        view2131231236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeb2();
            }
        });
        view = finder.findRequiredView(source, R.id.lin_my, "field 'tabMy' and method 'onClickMy'");
        target.tabMy = finder.castView(view, R.id.lin_my, "field 'tabMy'", LinearLayout.class);
        view2131231241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMy();
            }
        });
        // These two containers get no listener, so they are fetched already cast and need no
        // stored view for unbind.
        target.fullView = finder.findRequiredViewAsType(source, R.id.full_video, "field 'fullView'", FrameLayout.class);
        target.showView = finder.findRequiredViewAsType(source, R.id.lin_show_view, "field 'showView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here, because the first call sets this.target to null at its
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabHome = null;
        target.tabVideo = null;
        target.tabData = null;
        target.tabMy = null;
        target.fullView = null;
        target.showView = null;

        // Setting each listener to null releases the anonymous listener, which holds the target
        // activity. Only after that is the stored view reference dropped.
        view2131231239.setOnClickListener(null);
        view2131231239 = null;
        view2131231257.setOnClickListener(null);
        view2131231257 = null;
        view2131231236.setOnClickListener(null);
        view2131231236 = null;
        view2131231241.setOnClickListener(null);
        view2131231241 = null;

        this.target = null;
    }
}

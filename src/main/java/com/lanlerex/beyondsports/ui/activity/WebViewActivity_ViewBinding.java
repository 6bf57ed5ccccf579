/*
 * Fills WebViewActivity's full-screen container and fragment container from the layout, and clears
 * both on unbind. Both lookups are required, so a layout without full_video or fl makes binding
 * throw. A second unbind throws because the first sets target to null.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fullView = finder.findRequiredViewAsType(source, R.id.full_video, "field 'fullView'", FrameLayout.class);
    target.showView = finder.findRequiredViewAsType(source, R.id.fl, "field 'showView'", FrameLayout.class);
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

/*
 * Binds FullPlayerActivity's mRootVideoView to the root_view FrameLayout in the constructor and
 * nulls it again in unbind().
 */
package com.lanlerex.beyondsports.ui.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class FullPlayerActivity_ViewBinding<T extends FullPlayerActivity> implements Unbinder {
  protected T target;

  public FullPlayerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookup throws if root_view is missing or is not a FrameLayout; the quoted field name appears
    // in that error.
    target.mRootVideoView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'mRootVideoView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootVideoView = null;

    this.target = null;
  }
}

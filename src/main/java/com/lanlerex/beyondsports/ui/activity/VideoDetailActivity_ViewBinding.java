/*
 * Wires four views of VideoDetailActivity, a DrawerVideoView, a RecyclerView, a full-screen
 * FrameLayout and a LinearLayout, into its fields when constructed. unbind() nulls all four and
 * the target so that a later second call is refused.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.DrawerVideoView;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  protected T target;

  public VideoDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, so the activity's layout must
    // contain all four ids before this runs.
    target.videoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", DrawerVideoView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.fullView = finder.findRequiredViewAsType(source, R.id.full_video, "field 'fullView'", FrameLayout.class);
    target.showView = finder.findRequiredViewAsType(source, R.id.lin_show_view, "field 'showView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is nulled only after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.recyclerView = null;
    target.fullView = null;
    target.showView = null;

    // Dropping the reference keeps this binding object from holding the activity after unbind.
    this.target = null;
  }
}

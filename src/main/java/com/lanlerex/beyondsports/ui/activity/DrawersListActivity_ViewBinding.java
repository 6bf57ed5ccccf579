/*
 * Looks up the activity's title, full-screen frame and content views by id, assigns them to its
 * fields, and attaches a debounced click listener to the back view that calls onClickBack. unbind
 * reverses this by nulling the fields and removing the listener. Because the target is cleared
 * last, a second unbind throws IllegalStateException.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class DrawersListActivity_ViewBinding<T extends DrawersListActivity> implements Unbinder {
  protected T target;

  private View linBackView;

  public DrawersListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view has another type, and the string
    // names the field in that error.
    target.title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.fullView = finder.findRequiredViewAsType(source, R.id.full_video, "field 'fullView'", FrameLayout.class);
    target.showView = finder.findRequiredViewAsType(source, R.id.lin_show_view, "field 'showView'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.lin_back, "method 'onClickBack'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.fullView = null;
    target.showView = null;

    linBackView.setOnClickListener(null);
    linBackView = null;

    this.target = null;
  }
}

/*
 * Fills WebViewFragment's three view fields from the layout and clears them again on unbind.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.WebTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> implements Unbinder {
  protected T target;

  public WebViewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails at bind time, and the
    // quoted field name appears in that error.
    target.linContent = finder.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", WebTitleView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linContent = null;
    target.titleView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}

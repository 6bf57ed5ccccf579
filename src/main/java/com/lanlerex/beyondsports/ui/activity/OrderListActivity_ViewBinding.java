/*
 * Finds loadingLayout and refreshLayout by id and assigns them to OrderListActivity's fields,
 * throwing if either id is missing or has the wrong type. unbind nulls both fields and then the
 * target reference, so a second unbind throws IllegalStateException.
 */
package com.lanlerex.beyondsports.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.CLoadingLayout;
import com.lanlerex.beyondsports.widget.CSmartRefreshLayout;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  public OrderListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.loadingLayout = finder.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", CLoadingLayout.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", CSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingLayout = null;
    target.refreshLayout = null;

    this.target = null;
  }
}

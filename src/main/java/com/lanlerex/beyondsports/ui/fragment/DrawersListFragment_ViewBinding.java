/*
 * Binds the list screen's RecyclerView, CSmartRefreshLayout and CLoadingLayout from the fragment's
 * view into DrawersListFragment fields. unbind() releases them all and the target, after which a
 * further unbind() throws.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.CLoadingLayout;
import com.lanlerex.beyondsports.widget.CSmartRefreshLayout;

public class DrawersListFragment_ViewBinding<T extends DrawersListFragment> implements Unbinder {
  protected T target;

  public DrawersListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // source is the object the finder searches, here the fragment's root view, so this must run
    // after that view is inflated.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", CSmartRefreshLayout.class);
    target.loadingLayout = finder.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", CLoadingLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks a binding already released; calling unbind() again raises
    // IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected while the fragment instance lives on, for
    // example when its view is destroyed and recreated.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.loadingLayout = null;

    this.target = null;
  }
}

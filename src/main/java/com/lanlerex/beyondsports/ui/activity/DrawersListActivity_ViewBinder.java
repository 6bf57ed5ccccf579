/*
 * Creates a DrawersListActivity_ViewBinding for the given activity, finder and source, and returns
 * it as the Unbinder that later clears those bindings.
 */
package com.lanlerex.beyondsports.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrawersListActivity_ViewBinder implements ViewBinder<DrawersListActivity> {
  @Override
  public Unbinder bind(Finder finder, DrawersListActivity target, Object source) {
    return new DrawersListActivity_ViewBinding<>(target, finder, source);
  }
}

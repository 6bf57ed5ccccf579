/*
 * Creates a FullPlayerActivity_ViewBinding for the given activity, finder and source, and returns
 * it as the Unbinder used to clear the bindings.
 */
package com.lanlerex.beyondsports.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullPlayerActivity_ViewBinder implements ViewBinder<FullPlayerActivity> {
  @Override
  public Unbinder bind(Finder finder, FullPlayerActivity target, Object source) {
    return new FullPlayerActivity_ViewBinding<>(target, finder, source);
  }
}

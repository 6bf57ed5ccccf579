/*
 * Lets ButterKnife bind DrawersListFragment's views through DrawersListFragment_ViewBinding, whose
 * returned Unbinder releases them.
 */
package com.lanlerex.beyondsports.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrawersListFragment_ViewBinder
    implements ViewBinder<DrawersListFragment> {
  @Override public Unbinder bind(Finder finder, DrawersListFragment target, Object source) {
    return new DrawersListFragment_ViewBinding<>(target, finder, source);
  }
}

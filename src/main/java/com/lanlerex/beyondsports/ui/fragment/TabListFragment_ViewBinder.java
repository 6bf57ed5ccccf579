/*
 * Returns a ButterKnife binding that attaches TabListFragment's views from the given source.
 */
package com.lanlerex.beyondsports.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabListFragment_ViewBinder implements ViewBinder<TabListFragment> {
  @Override public Unbinder bind(Finder finder, TabListFragment target, Object source) {
    return new TabListFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind HomeFragment's @BindView fields through HomeFragment_ViewBinding,
 * returning its Unbinder to release them.
 */
package com.lanlerex.beyondsports.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife the binding for MatchDetailActivity. bind constructs
 * MatchDetailActivity_ViewBinding, which finds the views immediately and is returned as the
 * Unbinder.
 */
package com.lanlerex.beyondsports.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatchDetailActivity_ViewBinder implements ViewBinder<MatchDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MatchDetailActivity target, Object source) {
    return new MatchDetailActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife the binding for OrderListActivity by constructing
 * OrderListActivity_ViewBinding, which finds the views at once and acts as the Unbinder.
 */
package com.lanlerex.beyondsports.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderListActivity_ViewBinder implements ViewBinder<OrderListActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderListActivity target, Object source) {
    return new OrderListActivity_ViewBinding<>(target, finder, source);
  }
}

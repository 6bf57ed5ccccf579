/*
 * Hands ButterKnife a ViewBinding for an ItemViewHolderBuyVip, which wires the holder's views from
 * the given source each time bind is called.
 */
package com.lanlerex.beyondsports.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerViewAdapterBuyVip$ItemViewHolderBuyVip_ViewBinder implements ViewBinder<RecyclerViewAdapterBuyVip.ItemViewHolderBuyVip> {
  @Override
  public Unbinder bind(Finder finder, final RecyclerViewAdapterBuyVip.ItemViewHolderBuyVip target, Object source) {
    // The returned Unbinder is what clears these bindings later.
    return new RecyclerViewAdapterBuyVip$ItemViewHolderBuyVip_ViewBinding<>(target, finder, source);
  }
}

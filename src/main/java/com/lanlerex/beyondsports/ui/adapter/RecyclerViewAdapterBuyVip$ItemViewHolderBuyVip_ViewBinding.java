/*
 * Binds the buy-row container and the product text of an ItemViewHolderBuyVip, and routes taps on
 * the container to onClickItemBuy through a debouncing listener. The container view is kept so
 * that unbind can detach its listener.
 */
package com.lanlerex.beyondsports.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class RecyclerViewAdapterBuyVip$ItemViewHolderBuyVip_ViewBinding<T extends RecyclerViewAdapterBuyVip.ItemViewHolderBuyVip> implements Unbinder {
  protected T target;

  private View itemBuyView;

  public RecyclerViewAdapterBuyVip$ItemViewHolderBuyVip_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Both views are required, and a missing one fails with the quoted description naming the
    // field.
    view = finder.findRequiredView(source, R.id.rl_item_buy, "field 'itemBuy' and method 'onClickItemBuy'");
    target.itemBuy = finder.castView(view, R.id.rl_item_buy, "field 'itemBuy'", RelativeLayout.class);
    itemBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickItemBuy();
      }
    });
    target.tvProduct = finder.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemBuy = null;
    target.tvProduct = null;

    itemBuyView.setOnClickListener(null);
    itemBuyView = null;

    this.target = null;
  }
}

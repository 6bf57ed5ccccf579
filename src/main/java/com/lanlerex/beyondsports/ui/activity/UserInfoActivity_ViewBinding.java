/*
 * Wires UserInfoActivity to its layout by filling linRoot and attaching a debouncing click
 * listener to five views, each calling one of the activity's click handlers. Each clicked view is
 * kept in its own field so unbind can detach its listener, and the target is held until unbind
 * clears it.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found for R.id.lin_photo so unbind can remove its listener; the four fields
   * below do the same for rl_nick, rl_bind_phone, lin_change_pws and tv_loginout, in that order.
   */
  private View view2131231247;

  private View view2131231406;

  private View view2131231403;

  private View view2131231233;

  private View view2131231539;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.linRoot = finder.findRequiredViewAsType(source, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
    // One variable is reused for every lookup, and each view is copied into its own field before
    // the variable moves on.
    View view;
    view = finder.findRequiredView(source, R.id.lin_photo, "method 'onClickPhoto'");
    view2131231247 = view;
    // A debouncing listener ignores further clicks until the main thread has run the reset posted
    // by the first one, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nick, "method 'onClickNick'");
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bind_phone, "method 'onClickBindPhone'");
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBindPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_change_pws, "method 'onClickChangePsw'");
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePsw();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loginout, "method 'onClickLogout'");
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linRoot = null;

    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;

    this.target = null;
  }
}

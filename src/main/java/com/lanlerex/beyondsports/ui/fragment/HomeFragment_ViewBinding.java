/*
 * Binds HomeFragment's MagicIndicator and ViewPager from the view with ids indicator and
 * viewpager, and clears both on unbind().
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.tab.MagicIndicator;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required; a missing id or wrong view type throws, naming the field in the
    // message.
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() works once; afterwards target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.viewPager = null;

    this.target = null;
  }
}

/*
 * Binds TabListFragment's MagicIndicator, a divider view and a ViewPager into its fields, and
 * nulls all three when unbind() is called.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.widget.tab.MagicIndicator;

public class TabListFragment_ViewBinding<T extends TabListFragment> implements Unbinder {
  protected T target;

  public TabListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    // The divider is looked up as a plain View, so any view type under view_divider is accepted,
    // unlike the typed lookups around it.
    target.divider = finder.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.divider = null;
    target.viewPager = null;

    this.target = null;
  }
}

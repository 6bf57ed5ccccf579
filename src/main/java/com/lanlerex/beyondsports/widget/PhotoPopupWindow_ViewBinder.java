/*
 * Butter Knife's entry point for PhotoPopupWindow: creates the binding that attaches the popup's
 * views and click handlers.
 */
package com.lanlerex.beyondsports.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoPopupWindow_ViewBinder implements ViewBinder<PhotoPopupWindow> {
  @Override
  public Unbinder bind(Finder finder, PhotoPopupWindow target, Object source) {
    return new PhotoPopupWindow_ViewBinding<>(target, finder, source);
  }
}

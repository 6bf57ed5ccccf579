/*
 * ButterKnife binding for PhotoPopupWindow. The constructor looks up the pick-photo, take-photo
 * and cancel buttons and sends each click to the target's onClick. Unbind undoes this, and only
 * once.
 */
package com.lanlerex.beyondsports.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class PhotoPopupWindow_ViewBinding<T extends PhotoPopupWindow> implements Unbinder {
  /**
   * Unbind sets this to null, and a null target marks the bindings as cleared.
   */
  protected T target;

  private View viewBtnPickPhoto;

  private View viewBtnTakePhoto;

  private View viewBtnCancel;

  public PhotoPopupWindow_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source, naming the method it was
    // bound for.
    view = finder.findRequiredView(source, R.id.btn_pick_photo, "method 'onClick'");
    viewBtnPickPhoto = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_take_photo, "method 'onClick'");
    viewBtnTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of touching views that were already released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnPickPhoto.setOnClickListener(null);
    viewBtnPickPhoto = null;
    viewBtnTakePhoto.setOnClickListener(null);
    viewBtnTakePhoto = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}

/*
 * Binds the order-detail layout to one order item model, showing its icon in an image view and its
 * name, paid price, pay time and detail in four text views. Assigning the model or receiving one
 * of its property notifications sets bits in a dirty mask guarded by the object's lock.
 * executeBindings takes and clears that mask and refreshes only the views tied to those bits. The
 * static inflate and bind methods create the object from the activity_order_detail layout, and the
 * constructor marks everything dirty so the first pass fills all five bound views.
 */
package com.lanlerex.beyondsports.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.viewmodel.ItemViewModelOrder;

public class ActivityOrderDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no id map, all six views are found through their layout tags and fill slots 0 to 5.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  // variables
  @Nullable
  private ItemViewModelOrder mViewModelOrder;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one observable slot exists: slot 0, which setViewModelOrder fills and onFieldChange
    // switches on.
    super(bindingComponent, root, 1);
    // 6 is the array size, one slot per tagged view.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with bit 0x40, which each of the five update masks
    // contains, so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 (flag 6) forces all bindings without naming any single source.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit remains set, including one raised during a running pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 38 is accepted. Other ids return false, and a value that is not an
    // ItemViewModelOrder fails the cast.
    boolean variableSet = true;
    // generated BR id 38 = viewModelOrder
    if (38 == variableId) {
      setViewModelOrder((ItemViewModelOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModelOrder(@Nullable ItemViewModelOrder ViewModelOrder) {
    // Moves the change listener in slot 0 to the new model, so its notifications arrive as
    // localFieldId 0.
    updateRegistration(0, ViewModelOrder);
    this.mViewModelOrder = ViewModelOrder;
    synchronized(this) {
      // Bit 0x1 is in every update mask (0x43, 0x45, 0x49, 0x51, 0x61), so a new model refreshes
      // all five views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Nullable
  public ItemViewModelOrder getViewModelOrder() {
    return mViewModelOrder;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot; any other value returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOrder((ItemViewModelOrder) object, fieldId);
    }
    return false;
  }
  /**
   * Turns a property id into one bit: 0 (whole object) to 0x1, 9 to 0x2, 10 to 0x4, 12 to 0x8, 13
   * to 0x10 and 8 to 0x20. The flag mapping names these bits icon, name, pay price, pay time and
   * detail. Returning true asks for a rebind; unknown ids return false.
   */
  private boolean onChangeViewModelOrder(ItemViewModelOrder ViewModelOrder, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 13) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock keeps a change that arrives mid-pass as a fresh bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelOrderOrderName = null;
    java.lang.String viewModelOrderOrderIcon = null;
    java.lang.String viewModelOrderOrderPayPrice = null;
    java.lang.String viewModelOrderOrderDetail = null;
    java.lang.String viewModelOrderOrderPayTime = null;
    com.lanlerex.beyondsports.viewmodel.ItemViewModelOrder viewModelOrder = mViewModelOrder;

    // 0x7f is the union of all seven bits, so any dirty bit enters this block.
    if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is one property bit plus 0x1 and 0x40. Example: fieldId 13 sets 0x10, and
            // only 0x51 shares that bit, so only orderPayTime is read and only mboundView4 is
            // written.
            if ((dirtyFlags & 0x45L) != 0) {
                    // With no model the locals stay null, and null is passed on to the views
                    // below.
                    if (viewModelOrder != null) {
                        // read viewModelOrder.orderName
                        viewModelOrderOrderName = viewModelOrder.getOrderName();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModelOrder != null) {
                        // read viewModelOrder.orderIcon
                        viewModelOrderOrderIcon = viewModelOrder.getOrderIcon();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModelOrder != null) {
                        // read viewModelOrder.orderPayPrice
                        viewModelOrderOrderPayPrice = viewModelOrder.getOrderPayPrice();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelOrder != null) {
                        // read viewModelOrder.orderDetail
                        viewModelOrderOrderDetail = viewModelOrder.getOrderDetail();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModelOrder != null) {
                        // read viewModelOrder.orderPayTime
                        viewModelOrderOrderPayTime = viewModelOrder.getOrderPayTime();
                    }
            }
    }
    // The write masks match the read masks, so each view is written only in a pass that just read
    // its value.
    if ((dirtyFlags & 0x43L) != 0) {
        com.lanlerex.beyondsports.viewmodel.ViewModelBindings.setShowBuyMsgIcon(this.mboundView1, viewModelOrderOrderIcon);
    }
    if ((dirtyFlags & 0x45L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderOrderName);
    }
    if ((dirtyFlags & 0x49L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOrderOrderPayPrice);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderOrderPayTime);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderOrderDetail);
    }
  }
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil with the given parent; the view is attached to it only when
    // attachToRoot is true.
    return (ActivityOrderDetailBinding)DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, com.lanlerex.beyondsports.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and binds the detached root.
    return bind(inflater.inflate(com.lanlerex.beyondsports.R.layout.activity_order_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root without this layout's marker tag throws RuntimeException instead of being bound.
    if (!"layout/activity_order_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderDetailBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModelOrder
      flag 1 (0x2L): viewModelOrder.orderIcon
      flag 2 (0x4L): viewModelOrder.orderName
      flag 3 (0x8L): viewModelOrder.orderPayPrice
      flag 4 (0x10L): viewModelOrder.orderPayTime
      flag 5 (0x20L): viewModelOrder.orderDetail
      flag 6 (0x40L): null
    flag mapping end*/
}

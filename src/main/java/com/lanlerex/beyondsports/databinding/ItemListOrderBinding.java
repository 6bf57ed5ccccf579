/*
 * Binds one row of the item_list_order layout to an ItemViewModelOrder. setViewModelOrder
 * registers the model for change callbacks, and onChangeViewModelOrder turns each reported
 * property into a bit in mDirtyFlags. executeBindings reads only the flagged properties and writes
 * them into four TextViews and one ImageView, which are private and reachable only through
 * binding. Bit 0x40 from invalidateAll, called by the constructor, and bit 0x1 from a model swap
 * refresh every view. The static inflate and bind methods check the root view's tag before
 * construction.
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

public class ItemListOrderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  // variables
  @Nullable
  private ItemViewModelOrder mViewModelOrder;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemListOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // mapBindings collects the 6 tagged views by tag number: 0 is the root LinearLayout, 2 the
    // ImageView, and 1, 3, 4 and 5 the text views.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Binding tags are cleared from each captured view, so the layout markers do not remain.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is included in every mask tested in executeBindings, so all five views are
        // rewritten on the next pass.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The -1L start value keeps this true from construction until the first executeBindings
        // clears the mask.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 38 is handled, and any other id returns false so the caller can tell the
    // variable was not taken.
    boolean variableSet = true;
      // 38: viewModelOrder
      if (38 == variableId) {
        setViewModelOrder((ItemViewModelOrder) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModelOrder(@Nullable ItemViewModelOrder ViewModelOrder) {
    // Observation on local field 0 moves to the new model, so its property changes arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModelOrder);
    this.mViewModelOrder = ViewModelOrder;
    synchronized(this) {
      // Setting 0x1 makes every read mask match, so a new model, or null, refreshes all views.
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
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOrder((ItemViewModelOrder) object, fieldId);
    }
    return false;
  }
  /**
   * Property ids map to bits: 0 (all) to 0x1, 22 to 0x2, 9 to 0x4, 10 to 0x8, 12 to 0x10 and 13 to
   * 0x20. Unrecognised ids return false and cause no rebind.
   */
  private boolean onChangeViewModelOrder(ItemViewModelOrder ViewModelOrder, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // showOrderNo
    else if (fieldId == 22) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // orderIcon
    else if (fieldId == 9) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // orderName
    else if (fieldId == 10) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // orderPayPrice
    else if (fieldId == 12) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // orderPayTime
    else if (fieldId == 13) {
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
      // Copying and clearing under the lock means bits set during this pass are kept for a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelShowOrderNo = null;
    java.lang.String viewModelOrderName = null;
    java.lang.String viewModelOrderIcon = null;
    com.lanlerex.beyondsports.viewmodel.ItemViewModelOrder viewModelOrder = mViewModelOrder;
    java.lang.String viewModelOrderPayPrice = null;
    java.lang.String viewModelOrderPayTime = null;

    // 0x7f is the union of all seven bits, so nothing is read when the mask is empty.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x43 is model (0x1), showOrderNo (0x2) and invalidate (0x40). For example, a lone
        // orderPayTime change sets 0x20, which matches only 0x61, so only mboundView5 is
        // rewritten.
        if ((dirtyFlags & 0x43L) != 0) {
            // With a null model, each string below stays null, and null is what gets written to
            // the views.
            if (viewModelOrder != null) {
                // read viewModelOrder.showOrderNo
                viewModelShowOrderNo = viewModelOrder.getShowOrderNo();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (viewModelOrder != null) {
                // read viewModelOrder.orderName
                viewModelOrderName = viewModelOrder.getOrderName();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            if (viewModelOrder != null) {
                // read viewModelOrder.orderIcon
                viewModelOrderIcon = viewModelOrder.getOrderIcon();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (viewModelOrder != null) {
                // read viewModelOrder.orderPayPrice
                viewModelOrderPayPrice = viewModelOrder.getOrderPayPrice();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModelOrder != null) {
                // read viewModelOrder.orderPayTime
                viewModelOrderPayTime = viewModelOrder.getOrderPayTime();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x43L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelShowOrderNo);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        // The icon string, null when there is no model, is passed to
        // ViewModelBindings.setShowBuyMsgIcon, which does the image loading for mboundView2.
        com.lanlerex.beyondsports.viewmodel.ViewModelBindings.setShowBuyMsgIcon(this.mboundView2, viewModelOrderIcon);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOrderName);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        // mboundView4 shows orderPayPrice and mboundView5 shows orderPayTime, driven by bits 0x10
        // and 0x20.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderPayPrice);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderPayTime);
    }
  }
  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates item_list_order under the given parent and returns the binding for
    // its root.
    return (ItemListOrderBinding)DataBindingUtil.<ItemListOrderBinding>inflate(inflater, com.lanlerex.beyondsports.R.layout.item_list_order, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemListOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated without a parent and then goes through bind, so the same tag check
    // applies.
    return bind(inflater.inflate(com.lanlerex.beyondsports.R.layout.item_list_order, null, false), bindingComponent);
  }
  @NonNull
  public static ItemListOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemListOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view that is not the root of item_list_order, including one with no tag, is rejected with
    // a RuntimeException that shows the tag it actually carried.
    if (!"layout/item_list_order_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemListOrderBinding(bindingComponent, view);
  }
}

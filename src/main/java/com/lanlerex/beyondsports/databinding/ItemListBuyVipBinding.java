/*
 * Binds one row of the item_list_buy_vip layout to an ItemViewModelBuyVip. setViewModelBuy
 * registers the model for change callbacks, and onChangeViewModelBuy turns each reported property
 * into a bit in mDirtyFlags. executeBindings then reads only the properties whose bits are set and
 * writes them into the matching views. Bits 0x1 to 0x20 stand for the whole model and its five
 * properties, while 0x40 comes from invalidateAll and forces every view to refresh. The static
 * inflate and bind methods create instances, and the constructor's call to invalidateAll makes the
 * first pass write all views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.viewmodel.ItemViewModelBuyVip;

public class ItemListBuyVipBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final LinearLayout linDiscount;
  @NonNull
  public final RelativeLayout rlItemBuy;
  @NonNull
  public final TextView tvDiscount;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvProduct;
  // variables
  @Nullable
  private ItemViewModelBuyVip mViewModelBuy;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemListBuyVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // mapBindings collects the layout's 6 tagged views into an array indexed by their tag number,
    // and the casts below depend on that order, for example index 2 being the LinearLayout.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.linDiscount = (LinearLayout) bindings[2];
    // Each view's binding tag is cleared once it is captured, so the layout markers do not stay on
    // the views.
    this.linDiscount.setTag(null);
    this.rlItemBuy = (RelativeLayout) bindings[0];
    this.rlItemBuy.setTag(null);
    this.tvDiscount = (TextView) bindings[4];
    this.tvDiscount.setTag(null);
    this.tvName = (TextView) bindings[1];
    this.tvName.setTag(null);
    this.tvPrice = (TextView) bindings[5];
    this.tvPrice.setTag(null);
    this.tvProduct = (TextView) bindings[3];
    this.tvProduct.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of every mask tested in executeBindings (0x45, 0x49, 0x51, 0x61, 0x43), so
        // this bit alone rewrites all five bound views.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This stays true until executeBindings clears the mask, and mDirtyFlags starts at -1L, so
        // a new instance reports pending work.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 36 is handled, and any other id returns false so the caller knows the
    // variable does not belong to this layout.
    boolean variableSet = true;
      // 36: viewModelBuy
      if (36 == variableId) {
        setViewModelBuy((ItemViewModelBuyVip) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModelBuy(@Nullable ItemViewModelBuyVip ViewModelBuy) {
    // This moves observation on local field 0 to the new model, so its later property changes
    // reach onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModelBuy);
    this.mViewModelBuy = ViewModelBuy;
    synchronized(this) {
      // 0x1 appears in every read mask, so swapping the model refreshes all five views, even when
      // the new model is null.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Nullable
  public ItemViewModelBuyVip getViewModelBuy() {
    return mViewModelBuy;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBuy((ItemViewModelBuyVip) object, fieldId);
    }
    return false;
  }
  /**
   * This maps property ids to dirty bits: 0 (all) to 0x1, 17 to 0x2, 20 to 0x4, 18 to 0x8, 3 to
   * 0x10 and 16 to 0x20. Unknown ids return false, so no rebind is requested.
   */
  private boolean onChangeViewModelBuy(ItemViewModelBuyVip ViewModelBuy, int fieldId) {
    // all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // productName
    else if (fieldId == 17) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // showDicount
    else if (fieldId == 20) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // productPrice
    else if (fieldId == 18) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // dicount
    else if (fieldId == 3) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // payPrice
    else if (fieldId == 16) {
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
      // The mask is copied and cleared under the lock, so a change arriving during this pass sets
      // fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelShowDicount = false;
    java.lang.String viewModelProductPrice = null;
    java.lang.String viewModelDicount = null;
    int viewModelViewGONEViewVISIBLE = 0;
    com.lanlerex.beyondsports.viewmodel.ItemViewModelBuyVip viewModelBuy = mViewModelBuy;
    java.lang.String viewModelPayPrice = null;
    java.lang.String viewModelProductName = null;

    // 0x7f covers bits 0x1 through 0x40, so reads are skipped when none of them is set.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x45 is model (0x1), showDicount (0x4) and invalidate (0x40). For example, if only
        // showDicount changes, the mask is 0x4 and 0x4 & 0x45 is nonzero, so visibility is
        // recomputed, while 0x4 & 0x49, & 0x51, & 0x61 and & 0x43 are all 0, so no text is
        // rewritten.
        if ((dirtyFlags & 0x45L) != 0) {
            // When the model is null, showDicount stays false and the discount row becomes GONE;
            // the other reads likewise leave their strings null.
            if (viewModelBuy != null) {
                // read viewModelBuy.showDicount
                viewModelShowDicount = viewModelBuy.isShowDicount();
            }
            if((dirtyFlags & 0x45L) != 0) {
                if(viewModelShowDicount) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        // read viewModelBuy.showDicount ? View.VISIBLE : View.GONE
        viewModelViewGONEViewVISIBLE = viewModelShowDicount ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (viewModelBuy != null) {
                // read viewModelBuy.productPrice
                viewModelProductPrice = viewModelBuy.getProductPrice();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (viewModelBuy != null) {
                // read viewModelBuy.dicount
                viewModelDicount = viewModelBuy.getDicount();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModelBuy != null) {
                // read viewModelBuy.payPrice
                viewModelPayPrice = viewModelBuy.getPayPrice();
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            if (viewModelBuy != null) {
                // read viewModelBuy.productName
                viewModelProductName = viewModelBuy.getProductName();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x45L) != 0) {

        // linDiscount is shown only when showDicount is true and is removed from layout (GONE)
        // otherwise.
        this.linDiscount.setVisibility(viewModelViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModelDicount);
    }
    if ((dirtyFlags & 0x43L) != 0) {

        // tvName is refreshed by bit 0x2 (productName), 0x1 or 0x40.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelProductName);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // tvPrice receives payPrice (bit 0x20), not productPrice.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelPayPrice);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        // tvProduct receives productPrice (bit 0x8).
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProduct, viewModelProductPrice);
    }
  }
  @NonNull
  public static ItemListBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemListBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout under the given parent and returns the binding attached
    // to the inflated root.
    return (ItemListBuyVipBinding)DataBindingUtil.<ItemListBuyVipBinding>inflate(inflater, com.lanlerex.beyondsports.R.layout.item_list_buy_vip, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemListBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemListBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated without a parent and then goes through bind, so it passes the same
    // tag check as any other view.
    return bind(inflater.inflate(com.lanlerex.beyondsports.R.layout.item_list_buy_vip, null, false), bindingComponent);
  }
  @NonNull
  public static ItemListBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemListBuyVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only the root of item_list_buy_vip carries this tag. Any other view, including one with a
    // null tag, fails the check and gets a RuntimeException that shows the tag it actually had.
    if (!"layout/item_list_buy_vip_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemListBuyVipBinding(bindingComponent, view);
  }
}

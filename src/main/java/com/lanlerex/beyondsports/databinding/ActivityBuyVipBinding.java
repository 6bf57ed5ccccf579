/*
 * Binds the buy-VIP screen layout to two view models: a user-info model whose avatar, nickname and
 * VIP text fill an image view and two text views, and a list model handed to the RecyclerView.
 * Setters and property-change callbacks only raise bits in a shared dirty mask and request a
 * rebind. executeBindings later takes and clears that mask under the object's lock and refreshes
 * only the views whose bits are set. The static inflate and bind methods build the object from the
 * activity_buy_vip layout, and the constructor marks everything dirty so the first pass fills
 * every bound view.
 */
package com.lanlerex.beyondsports.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewBuyVip;
import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;
import com.lanlerex.beyondsports.widget.CLoadingLayout;

public class ActivityBuyVipBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views reached by id instead of by a layout tag are mapped to slots 6, 7 and 8 of the array
   * that mapBindings returns.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lin_login, 6);
    sViewsWithIds.put(R.id.loadingLayout, 7);
    sViewsWithIds.put(R.id.goBuy, 8);
  }
  // views
  @NonNull
  public final TextView goBuy;
  @NonNull
  public final LinearLayout linContent;
  @NonNull
  public final LinearLayout linLogin;
  @NonNull
  public final CLoadingLayout loadingLayout;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  public final RecyclerView recyclerView;
  // variables
  @Nullable
  private ViewModelRecyclerViewBuyVip mViewModelRecyclerViewBuyVip;
  @Nullable
  private ViewModelUserInfo mViewModelUserInfo;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityBuyVipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observable slots: slot 0 holds the list model and slot 1 the
    // user-info model, matching the updateRegistration calls and the onFieldChange switch.
    super(bindingComponent, root, 2);
    // 9 is the size of the view array, covering the tagged slots 0 to 5 and the id-mapped slots 6
    // to 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.goBuy = (TextView) bindings[8];
    this.linContent = (LinearLayout) bindings[1];
    this.linContent.setTag(null);
    this.linLogin = (LinearLayout) bindings[6];
    this.loadingLayout = (CLoadingLayout) bindings[7];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.recyclerView = (RecyclerView) bindings[5];
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of the dirty mask with the single bit 0x20, so the first
    // pass runs even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 (flag 5) is part of the masks 0x21, 0x26, 0x2a and 0x32, so it forces every
        // binding without marking any single source as changed.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including one that arrived while a pass was running.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 40 and 41 route to the typed setters. Any other id returns false, so the caller learns
    // this layout has no such variable, and a value of the wrong type fails the cast with
    // ClassCastException.
    boolean variableSet = true;
    // generated BR ids: 40 = viewModelRecyclerViewBuyVip, 41 = viewModelUserInfo
    if (40 == variableId) {
      setViewModelRecyclerViewBuyVip((ViewModelRecyclerViewBuyVip) variable);
    }
    else if (41 == variableId) {
      setViewModelUserInfo((ViewModelUserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModelRecyclerViewBuyVip(@Nullable ViewModelRecyclerViewBuyVip ViewModelRecyclerViewBuyVip) {
    // Moves the change listener in slot 0 to the new model, so its later notifications reach
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModelRecyclerViewBuyVip);
    this.mViewModelRecyclerViewBuyVip = ViewModelRecyclerViewBuyVip;
    synchronized(this) {
      // Bit 0x1 appears only in the mask 0x21, so a new list model rebinds the RecyclerView alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Nullable
  public ViewModelRecyclerViewBuyVip getViewModelRecyclerViewBuyVip() {
    return mViewModelRecyclerViewBuyVip;
  }

  public void setViewModelUserInfo(@Nullable ViewModelUserInfo ViewModelUserInfo) {
    // Registers the user-info model in slot 1, the slot that onFieldChange routes to
    // onChangeViewModelUserInfo.
    updateRegistration(1, ViewModelUserInfo);
    this.mViewModelUserInfo = ViewModelUserInfo;
    synchronized(this) {
      // Bit 0x2 is in 0x26, 0x2a and 0x32, so a new user-info model re-reads the avatar, nickname
      // and VIP text together.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Nullable
  public ViewModelUserInfo getViewModelUserInfo() {
    return mViewModelUserInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot. An unknown slot returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRecyclerViewBuyVip((ViewModelRecyclerViewBuyVip) object, fieldId);
      case 1 :
        return onChangeViewModelUserInfo((ViewModelUserInfo) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRecyclerViewBuyVip(ViewModelRecyclerViewBuyVip ViewModelRecyclerViewBuyVip, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUserInfo(ViewModelUserInfo ViewModelUserInfo, int fieldId) {
    // Field 0 means the whole model changed and is marked like a new assignment. Fields 1, 27 and
    // 26 raise flags 2, 3 and 4, which the flag mapping names avatarUrl, showVipNick and
    // showVipInfo. Any other field returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 26) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change landing during this pass sets a fresh
      // bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelUserInfoShowVipInfo = null;
    com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewBuyVip viewModelRecyclerViewBuyVip = mViewModelRecyclerViewBuyVip;
    java.lang.String viewModelUserInfoShowVipNick = null;
    java.lang.String viewModelUserInfoAvatarUrl = null;
    com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo viewModelUserInfo = mViewModelUserInfo;

    // 0x3e covers every user-info bit from 0x2 to 0x20, so a pass caused only by 0x1 skips all
    // user-info reads.
    if ((dirtyFlags & 0x3eL) != 0) {
            // Example: fieldId 26 sets 0x10. 0x10 & 0x32 is nonzero, while 0x10 & 0x26 and 0x10 &
            // 0x2a are zero, so only showVipInfo is read and only mboundView4 is written.
            if ((dirtyFlags & 0x32L) != 0) {
                    // With no user-info model the locals stay null, and null is what the adapters
                    // below receive.
                    if (viewModelUserInfo != null) {
                        // read viewModelUserInfo.showVipInfo
                        viewModelUserInfoShowVipInfo = viewModelUserInfo.getShowVipInfo();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModelUserInfo != null) {
                        // read viewModelUserInfo.avatarUrl
                        viewModelUserInfoAvatarUrl = viewModelUserInfo.getAvatarUrl();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModelUserInfo != null) {
                        // read viewModelUserInfo.showVipNick
                        viewModelUserInfoShowVipNick = viewModelUserInfo.getShowVipNick();
                    }
            }
    }
    // Each write uses the same mask as its read, so a view is written only in a pass that just
    // read its value.
    if ((dirtyFlags & 0x26L) != 0) {
        com.lanlerex.beyondsports.viewmodel.ViewModelBindings.setShowPersonIcon(this.mboundView2, viewModelUserInfoAvatarUrl);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserInfoShowVipNick);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserInfoShowVipInfo);
    }
    // 0x21 is the list-model bit plus the invalidate bit; user-info changes never touch the
    // RecyclerView.
    if ((dirtyFlags & 0x21L) != 0) {

        com.lanlerex.framework.viewmodel.BaseViewModelBindings.setRecyclerViewViewModel(this.recyclerView, viewModelRecyclerViewBuyVip);
    }
  }
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The four-argument form adds the root to the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBuyVipBinding)DataBindingUtil.<ActivityBuyVipBinding>inflate(inflater, com.lanlerex.beyondsports.R.layout.activity_buy_vip, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and binds the detached root.
    return bind(inflater.inflate(com.lanlerex.beyondsports.R.layout.activity_buy_vip, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's marker tag; a view from any other layout throws
    // RuntimeException.
    if (!"layout/activity_buy_vip_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBuyVipBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModelRecyclerViewBuyVip
      flag 1 (0x2L): viewModelUserInfo
      flag 2 (0x4L): viewModelUserInfo.avatarUrl
      flag 3 (0x8L): viewModelUserInfo.showVipNick
      flag 4 (0x10L): viewModelUserInfo.showVipInfo
      flag 5 (0x20L): null
    flag mapping end*/
}

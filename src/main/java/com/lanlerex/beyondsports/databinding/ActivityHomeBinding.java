/*
 * Keeps the home screen's two tab buttons in step with a ViewModelHomeTab. A setter call or a
 * property change on the model sets bits in mDirtyFlags, requestRebind schedules executeBindings,
 * and that pass reads only the dirty properties and writes them into the matching views. Bit 0
 * stands for the whole model, bits 1 to 6 for one property each, and bit 7 for invalidateAll. Each
 * view is refreshed when its own bit, bit 0 or bit 7 is set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.beyondsports.viewmodel.ViewModelHomeTab;

/**
 * Binds the activity_home layout to the home tab model: the live and data tabs show only when the
 * settings have them, with the names and icons the settings give.
 */
public class ActivityHomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Views 1 to 3 are the live tab's container, icon and label, and views 4 to 6 are the data
   * tab's, going by what executeBindings writes to them.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.LinearLayout mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  // variables
  @Nullable
  private ViewModelHomeTab mViewModelHomeTab;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 reserves one observable slot, local field id 0, which holds the view model.
    super(bindingComponent, root, 1);
    // Finds the seven bound views, indices 0 to 6; the layout has no included layouts and no views
    // kept only for their ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the binding tag each mapped view carried from the layout.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts as -1, all bits set; this replaces it with bit 7 alone and schedules the
    // first full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 7 alone is enough, because every mask in executeBindings contains 0x80, so each
        // property is read and each view written.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // generated BR id 37 = viewModelHomeTab
    if (37 == variableId) {
      setViewModelHomeTab((ViewModelHomeTab) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModelHomeTab(@Nullable ViewModelHomeTab ViewModelHomeTab) {
    // Puts the new model in slot 0 so its property changes arrive at onFieldChange as local field
    // id 0.
    updateRegistration(0, ViewModelHomeTab);
    this.mViewModelHomeTab = ViewModelHomeTab;
    synchronized(this) {
      // Bit 0 makes the next pass reread every property of the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Nullable
  public ViewModelHomeTab getViewModelHomeTab() {
    return mViewModelHomeTab;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHomeTab((ViewModelHomeTab) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property id to its bit as in the mapping at the end. For example, id 31 (tabLiveName)
   * sets 0x8, and the next pass updates only the live tab's label, since only its mask 0x89 shares
   * that bit. Unknown ids return false, telling the base class nothing here changed.
   */
  private boolean onChangeViewModelHomeTab(ViewModelHomeTab ViewModelHomeTab, int fieldId) {
    long flag;
    switch (fieldId) {
      // field id 0 means all properties changed
      case 0: flag = 0x1L; break;
      case 25: flag = 0x2L; break;
      case 30: flag = 0x4L; break;
      case 31: flag = 0x8L; break;
      case 24: flag = 0x10L; break;
      case 28: flag = 0x20L; break;
      case 29: flag = 0x40L; break;
      default: return false;
    }
    synchronized(this) {
      mDirtyFlags |= flag;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a change that arrives while this pass runs
    // sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelHomeTabShowTabLive = false;
    java.lang.String viewModelHomeTabTabLiveIcon = null;
    java.lang.String viewModelHomeTabTabLiveName = null;
    boolean viewModelHomeTabShowTabData = false;
    java.lang.String viewModelHomeTabTabDataIcon = null;
    java.lang.String viewModelHomeTabTabDataName = null;
    com.lanlerex.beyondsports.viewmodel.ViewModelHomeTab viewModelHomeTab = mViewModelHomeTab;

    // With no model the locals keep their defaults, so both containers become GONE and null icons
    // and names are passed on.
    if (viewModelHomeTab != null) {
        // Mask 0x83 is bit 7, bit 0 and the showTabLive bit 0x2; each later mask pairs 0x81 with
        // its own property bit in the same way.
        if ((dirtyFlags & 0x83L) != 0) {
            // read viewModelHomeTab.showTabLive
            viewModelHomeTabShowTabLive = viewModelHomeTab.isShowTabLive();
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // read viewModelHomeTab.tabLiveIcon
            viewModelHomeTabTabLiveIcon = viewModelHomeTab.getTabLiveIcon();
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // read viewModelHomeTab.tabLiveName
            viewModelHomeTabTabLiveName = viewModelHomeTab.getTabLiveName();
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // read viewModelHomeTab.showTabData
            viewModelHomeTabShowTabData = viewModelHomeTab.isShowTabData();
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // read viewModelHomeTab.tabDataIcon
            viewModelHomeTabTabDataIcon = viewModelHomeTab.getTabDataIcon();
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // read viewModelHomeTab.tabDataName
            viewModelHomeTabTabDataName = viewModelHomeTab.getTabDataName();
        }
    }
    // Views are written outside the null check, so clearing the model still resets them.
    if ((dirtyFlags & 0x83L) != 0) {
        this.mboundView1.setVisibility(viewModelHomeTabShowTabLive ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x85L) != 0) {
        com.lanlerex.beyondsports.viewmodel.ViewModelBindings.setShowImage(this.mboundView2, viewModelHomeTabTabLiveIcon);
    }
    if ((dirtyFlags & 0x89L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelHomeTabTabLiveName);
    }
    if ((dirtyFlags & 0x91L) != 0) {
        this.mboundView4.setVisibility(viewModelHomeTabShowTabData ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
        com.lanlerex.beyondsports.viewmodel.ViewModelBindings.setShowImage(this.mboundView5, viewModelHomeTabTabDataIcon);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelHomeTabTabDataName);
    }
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.lanlerex.beyondsports.R.layout.activity_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from activity_home carries this tag; any other view is refused with an
    // exception.
    if (!"layout/activity_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModelHomeTab
      flag 1 (0x2L): viewModelHomeTab.showTabLive
      flag 2 (0x4L): viewModelHomeTab.tabLiveIcon
      flag 3 (0x8L): viewModelHomeTab.tabLiveName
      flag 4 (0x10L): viewModelHomeTab.showTabData
      flag 5 (0x20L): viewModelHomeTab.tabDataIcon
      flag 6 (0x40L): viewModelHomeTab.tabDataName
      flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Wraps the loading dialog's root LinearLayout. With nothing to bind, the dirty flag only records
 * whether the single initial pass has run, and no variable can be set. The static inflate and bind
 * methods are the ways to obtain an instance.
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

/**
 * Binding of the fragment_dialog_loading layout; the layout has no variables.
 */
public class FragmentDialogLoadingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  // dirty flags
  private long mDirtyFlags = -1L;

  public FragmentDialogLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observable slots, because the layout has no model to watch.
    super(bindingComponent, root, 0);
    // One view, the root at index 0, is mapped.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 stands for the whole layout; hasPendingBindings stays true until a pass clears it.
        mDirtyFlags = 0x1L;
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
    // No variable ids are known here, so every id is reported as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, a pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, since this form takes none.
    return (FragmentDialogLoadingBinding)DataBindingUtil.<FragmentDialogLoadingBinding>inflate(inflater, com.lanlerex.beyondsports.R.layout.fragment_dialog_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentDialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentDialogLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from fragment_dialog_loading carries this tag; any other view is
    // refused.
    if (!"layout/fragment_dialog_loading_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentDialogLoadingBinding(bindingComponent, view);
  }
}

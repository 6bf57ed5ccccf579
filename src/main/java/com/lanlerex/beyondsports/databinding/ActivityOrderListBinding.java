/*
 * Binds the activity_order_list layout to a single order-list view model, whose only bound effect
 * is passing that model to the recycler view through
 * BaseViewModelBindings.setRecyclerViewViewModel. The constructor maps the inflated hierarchy into
 * view fields and calls invalidateAll, so the first executeBindings pushes the model, even a null
 * one, into the list. Setting the model, or a change notification with field id 0, raises dirty
 * bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears these bits under the
 * object lock and rebinds when either is set. The static inflate helpers reach the constructor
 * through DataBindingUtil or bind, and bind rejects a view whose tag names another layout.
 */
package com.lanlerex.beyondsports.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.beyondsports.R;

public class ActivityOrderListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots in the bindings array: the
        // loading layout at 2 and the refresh layout at 3. Slots 0 and 1 hold the root and the
        // recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    public final com.lanlerex.beyondsports.widget.CLoadingLayout loadingLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.lanlerex.beyondsports.widget.CSmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList mViewModelOrderList;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable listener slot, matching the single slot 0
        // that setViewModelOrderList registers.
        super(bindingComponent, root, 1);
        // Four slots, indices 0 to 3, each cast below to its view field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingLayout = (com.lanlerex.beyondsports.widget.CLoadingLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the recycler view have their tags cleared after mapping; the loading
        // and refresh layouts keep theirs.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (com.lanlerex.beyondsports.widget.CSmartRefreshLayout) bindings[3];
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass takes the full-refresh
        // path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests 0x3, so this bit alone
                // re-applies the recycler view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // viewModelOrderList
            case 39 :
                // Id 39 is the only variable this binding accepts; any other id leaves the state
                // unchanged and returns false.
                setViewModelOrderList((com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelOrderList(@Nullable com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList ViewModelOrderList) {
        // Moves listener slot 0 to the new model before storing it, so notifications from the old
        // model stop reaching onFieldChange.
        updateRegistration(0, ViewModelOrderList);
        this.mViewModelOrderList = ViewModelOrderList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 39 changed, then schedules executeBindings rather than running
        // it immediately.
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList getViewModelOrderList() {
        return mViewModelOrderList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot id reports no change.
                return onChangeViewModelOrderList((com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderList(com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList ViewModelOrderList, int fieldId) {
        // Field id 0 counts as a change to the whole model: it marks 0x1 and returns true so a
        // rebind follows. Other property ids return false because no expression here reads a
        // single property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change arriving mid-bind sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlerex.beyondsports.viewmodel.ViewModelRecyclerViewOrderList viewModelOrderList = mViewModelOrderList;
        // 0x3 covers the model bit and the full-refresh bit. After invalidateAll, dirtyFlags is
        // 0x2, and 0x2 & 0x3 = 0x2, so the model is passed on even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanlerex.framework.viewmodel.BaseViewModelBindings.setRecyclerViewViewModel(this.recyclerView, viewModelOrderList);
        }
    }
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderListBinding>inflate(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.activity_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's variant 0 is accepted; an untagged or differently
        // tagged view throws before any mapping.
        if (!"layout/activity_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModelOrderList
        flag 1 (0x2L): null
    flag mapping end*/
}

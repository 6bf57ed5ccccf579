/*
 * Binds the activity_user_info layout to a user-info view model, putting its avatar URL into an
 * image view and its nickname and mobile number into two text views. Each of those three
 * properties has its own dirty bit, set when the model notifies the matching field id, so
 * executeBindings reads and re-applies only what changed. Bit 0x1 (a new model or field id 0) and
 * bit 0x10 (full refresh) force all three. The flags are swapped out under the object lock before
 * any view is touched. Every static inflate and bind helper reaches the constructor, which maps
 * thirteen view slots and schedules the first full bind.
 */
package com.lanlerex.beyondsports.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;

public class ActivityUserInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions take slots 4 to 12. Slots 0 to 3 are the root, the
        // avatar image, the nickname text and the phone text.
        sViewsWithIds.put(R.id.lin_photo, 4);
        sViewsWithIds.put(R.id.rl_nick, 5);
        sViewsWithIds.put(R.id.iv_goin, 6);
        sViewsWithIds.put(R.id.tv_nick_tip, 7);
        sViewsWithIds.put(R.id.rl_bind_phone, 8);
        sViewsWithIds.put(R.id.iv_goin_phone, 9);
        sViewsWithIds.put(R.id.tv_bind_tip, 10);
        sViewsWithIds.put(R.id.lin_change_pws, 11);
        sViewsWithIds.put(R.id.tv_loginout, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivGoin;
    @NonNull
    public final android.widget.ImageView ivGoinPhone;
    @NonNull
    public final android.widget.LinearLayout linChangePws;
    @NonNull
    public final android.widget.LinearLayout linPhoto;
    @NonNull
    public final android.widget.LinearLayout linRoot;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout rlBindPhone;
    @NonNull
    public final android.widget.RelativeLayout rlNick;
    @NonNull
    public final android.widget.TextView tvBindTip;
    @NonNull
    public final android.widget.TextView tvLoginout;
    @NonNull
    public final android.widget.TextView tvNick;
    @NonNull
    public final android.widget.TextView tvNickTip;
    @NonNull
    public final android.widget.TextView tvPhone;
    // variables
    @Nullable
    private ViewModelUserInfo mViewModelUserInfo;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable listener slot, used by setViewModelUserInfo for the model.
        super(bindingComponent, root, 1);
        // Thirteen slots, indices 0 to 12, each cast below to its view field.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivGoin = (android.widget.ImageView) bindings[6];
        this.ivGoinPhone = (android.widget.ImageView) bindings[9];
        this.linChangePws = (android.widget.LinearLayout) bindings[11];
        this.linPhoto = (android.widget.LinearLayout) bindings[4];
        this.linRoot = (android.widget.LinearLayout) bindings[0];
        // Only the four views in slots 0 to 3 have their tags cleared after mapping.
        this.linRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBindPhone = (android.widget.RelativeLayout) bindings[8];
        this.rlNick = (android.widget.RelativeLayout) bindings[5];
        this.tvBindTip = (android.widget.TextView) bindings[10];
        this.tvLoginout = (android.widget.TextView) bindings[12];
        this.tvNick = (android.widget.TextView) bindings[2];
        this.tvNick.setTag(null);
        this.tvNickTip = (android.widget.TextView) bindings[7];
        this.tvPhone = (android.widget.TextView) bindings[3];
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, which still reaches every view on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x13, 0x15 and 0x19), so a
                // full invalidate refreshes the avatar, nickname and phone together.
                mDirtyFlags = 0x10L;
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
        switch(variableId) {
            // viewModelUserInfo
            case 41 :
                // Id 41 is the only variable accepted; any other id returns false and changes
                // nothing.
                setViewModelUserInfo((ViewModelUserInfo) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelUserInfo(@Nullable ViewModelUserInfo ViewModelUserInfo) {
        // Moves listener slot 0 to the new model first, so property notifications come only from
        // the model now held.
        updateRegistration(0, ViewModelUserInfo);
        this.mViewModelUserInfo = ViewModelUserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Marks the model bit, announces variable 41, and only schedules the rebind.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public ViewModelUserInfo getViewModelUserInfo() {
        return mViewModelUserInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable registered; any other slot reports no change.
                return onChangeViewModelUserInfo((ViewModelUserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(ViewModelUserInfo ViewModelUserInfo, int fieldId) {
        // Maps each notified field id to one dirty bit: 0 to 0x1 for the whole model, 1 to 0x2 for
        // avatarUrl, 34 to 0x4 for userNick and 33 to 0x8 for userMobile. Any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a notification that arrives
            // mid-bind queued for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so with a null model each adapter below is called with null
        // rather than skipped.
        java.lang.String viewModelUserInfoAvatarUrl = null;
        java.lang.String viewModelUserInfoUserNick = null;
        java.lang.String viewModelUserInfoUserMobile = null;
        com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo viewModelUserInfo = mViewModelUserInfo;

        // 0x1f is the union of all five bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask combines the model bit 0x1, the refresh bit 0x10 and one property bit. A
            // lone userNick notification gives 0x4: 0x4 & 0x15 is nonzero, while 0x4 & 0x13 and
            // 0x4 & 0x19 are zero, so only getUserNick is read and only tvNick is set.
            if (((dirtyFlags & 0x13L) != 0)) {

                    // A null model skips the getter, and the null URL reaches the image adapter.
                    if (viewModelUserInfo != null) {
                        // read viewModelUserInfo.avatarUrl
                        viewModelUserInfoAvatarUrl = viewModelUserInfo.getAvatarUrl();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (viewModelUserInfo != null) {
                        // read viewModelUserInfo.userNick
                        viewModelUserInfoUserNick = viewModelUserInfo.getUserNick();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (viewModelUserInfo != null) {
                        // read viewModelUserInfo.userMobile
                        viewModelUserInfoUserMobile = viewModelUserInfo.getUserMobile();
                    }
            }
        }
        // The write masks repeat the read masks, so a view is updated only when its value was just
        // read and never from a local left unread.
        if ((dirtyFlags & 0x13L) != 0) {
            // Passes the avatar image view and the URL, possibly null, to
            // ViewModelBindings.setShowPersonIconStroke.
            com.lanlerex.beyondsports.viewmodel.ViewModelBindings.setShowPersonIconStroke(this.mboundView1, viewModelUserInfoAvatarUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The nickname goes through the standard TextView adapter, so a null model sets null
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, viewModelUserInfoUserNick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelUserInfoUserMobile);
        }
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's variant 0 is accepted; any other tag throws before
        // mapping starts.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModelUserInfo
        flag 1 (0x2L): avatarUrl
        flag 2 (0x4L): userNick
        flag 3 (0x8L): userMobile
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds the "my" screen layout to a ViewModelUserInfo so that login state, VIP state, nickname,
 * avatar and purchase text drive the views' visibility, colours, drawables and text. The
 * constructor maps the layout's views once, then setViewModelUserInfo or setVariable stores the
 * view model and listens to it. Each property change sets a bit in mDirtyFlags. executeBindings
 * later takes those bits, reads only the getters the set bits cover, and writes only the views
 * that depend on them. All access to mDirtyFlags happens under the object's lock, because changes
 * and rebinds can arrive from different threads.
 */
package com.lanlerex.beyondsports.databinding;

import android.view.View;

import com.lanlerex.beyondsports.R;

public class FragmentMyBinding extends android.databinding.ViewDataBinding {

  /**
   * Stays null because the layout includes no other binding layouts, so mapBindings has none to
   * resolve.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * Maps view ids to binding slots 8 to 27 for views that have an id but no bound expression;
   * slots 0 to 7 are found through layout tags instead.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_buy, 8);
    sViewsWithIds.put(R.id.lin_order, 9);
    sViewsWithIds.put(R.id.lin_my_match, 10);
    sViewsWithIds.put(R.id.tv_my_match, 11);
    sViewsWithIds.put(R.id.view_my_match, 12);
    sViewsWithIds.put(R.id.lin_my_favorite, 13);
    sViewsWithIds.put(R.id.tv_my_favorite, 14);
    sViewsWithIds.put(R.id.view_my_favorite, 15);
    sViewsWithIds.put(R.id.lin_feed_back, 16);
    sViewsWithIds.put(R.id.lin_clean, 17);
    sViewsWithIds.put(R.id.tv_cache_msg, 18);
    sViewsWithIds.put(R.id.lin_about, 19);
    sViewsWithIds.put(R.id.nebula, 20);
    sViewsWithIds.put(R.id.live, 21);
    sViewsWithIds.put(R.id.live2, 22);
    sViewsWithIds.put(R.id.nebula2, 23);
    sViewsWithIds.put(R.id.et, 24);
    sViewsWithIds.put(R.id.ok, 25);
    sViewsWithIds.put(R.id.encrypt, 26);
    sViewsWithIds.put(R.id.decrypt, 27);
  }

  // views
  @android.support.annotation.NonNull
  public final android.widget.Button decrypt;
  @android.support.annotation.NonNull
  public final android.widget.Button encrypt;
  @android.support.annotation.NonNull
  public final android.widget.EditText et;
  @android.support.annotation.NonNull
  public final android.widget.ImageView ivPhoto;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linAbout;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linClean;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linFeedBack;
  /**
   * Shown only when the user is logged in; its background also follows the vip flag through
   * setUserVipBackground.
   */
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linLogin;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linMyFavorite;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linMyMatch;
  /**
   * Visibility is the inverse of linLogin, so exactly one of the two is shown after a rebind.
   */
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linNoLogin;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout linOrder;
  @android.support.annotation.NonNull
  public final android.widget.Button live;
  @android.support.annotation.NonNull
  public final android.widget.Button live2;
  /**
   * Root of the layout, kept private because it has no id.
   */
  @android.support.annotation.NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Arrow image whose drawable switches between a white and a normal icon with the vip flag.
   */
  @android.support.annotation.NonNull
  private final android.widget.ImageView mboundView7;
  @android.support.annotation.NonNull
  public final android.widget.Button nebula;
  @android.support.annotation.NonNull
  public final android.widget.LinearLayout nebula2;
  @android.support.annotation.NonNull
  public final android.widget.Button ok;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvBuy;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvCacheMsg;
  /**
   * Takes three bound values: text from showBuyButton, visibility from showRenewButton, and
   * background from vip.
   */
  @android.support.annotation.NonNull
  public final android.widget.TextView tvLoginBuy;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvMyFavorite;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvMyMatch;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvUserName;
  @android.support.annotation.NonNull
  public final android.widget.TextView tvVipTip;
  @android.support.annotation.NonNull
  public final android.view.View viewMyFavorite;
  @android.support.annotation.NonNull
  public final android.view.View viewMyMatch;
  // variables
  @android.support.annotation.Nullable
  private com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo mViewModelUserInfo;

  /**
   * Looks up all 28 view slots in one pass and then schedules a full first bind; a fragment
   * normally reaches it through inflate or bind rather than calling it directly.
   */
  public FragmentMyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // The 1 reserves one observed local field, the view model, which is registered under local id
    // 0 in setViewModelUserInfo.
    super(bindingComponent, root, 1);
    // 28 slots cover indexes 0 to 27, the highest index in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
    this.decrypt = (android.widget.Button) bindings[27];
    this.encrypt = (android.widget.Button) bindings[26];
    this.et = (android.widget.EditText) bindings[24];
    this.ivPhoto = (android.widget.ImageView) bindings[3];
    // The tagged views (indexes 0 to 7) have their tags set to null once they are found; views
    // found by id keep their tags.
    this.ivPhoto.setTag(null);
    this.linAbout = (android.widget.LinearLayout) bindings[19];
    this.linClean = (android.widget.LinearLayout) bindings[17];
    this.linFeedBack = (android.widget.LinearLayout) bindings[16];
    this.linLogin = (android.widget.LinearLayout) bindings[2];
    this.linLogin.setTag(null);
    this.linMyFavorite = (android.widget.LinearLayout) bindings[13];
    this.linMyMatch = (android.widget.LinearLayout) bindings[10];
    this.linNoLogin = (android.widget.LinearLayout) bindings[1];
    this.linNoLogin.setTag(null);
    this.linOrder = (android.widget.LinearLayout) bindings[9];
    this.live = (android.widget.Button) bindings[21];
    this.live2 = (android.widget.Button) bindings[22];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.nebula = (android.widget.Button) bindings[20];
    this.nebula2 = (android.widget.LinearLayout) bindings[23];
    this.ok = (android.widget.Button) bindings[25];
    this.tvBuy = (android.widget.TextView) bindings[8];
    this.tvCacheMsg = (android.widget.TextView) bindings[18];
    this.tvLoginBuy = (android.widget.TextView) bindings[6];
    this.tvLoginBuy.setTag(null);
    this.tvMyFavorite = (android.widget.TextView) bindings[14];
    this.tvMyMatch = (android.widget.TextView) bindings[11];
    this.tvUserName = (android.widget.TextView) bindings[4];
    this.tvUserName.setTag(null);
    this.tvVipTip = (android.widget.TextView) bindings[5];
    this.tvVipTip.setTag(null);
    this.viewMyFavorite = (android.view.View) bindings[15];
    this.viewMyMatch = (android.view.View) bindings[12];
    // Tags the root so the binding can later be found again from that view.
    setRootTag(root);
    // Must run last: it marks everything dirty, so the first executeBindings pushes the current
    // (possibly null) view model into every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since bit 0x100 is part of every mask tested in executeBindings
        // and alone forces every view to refresh.
        mDirtyFlags = 0x100L;
    }
    // Asks for a rebind instead of doing the work now, so several changes can be batched into one
    // executeBindings pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including ones added after a rebind was requested, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      // 41: viewModelUserInfo
      if (41 == variableId) {
        setViewModelUserInfo((com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModelUserInfo(@android.support.annotation.Nullable com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo ViewModelUserInfo) {
    // Registration comes before the field is stored, so later property changes from this object
    // reach onFieldChange with local id 0.
    updateRegistration(0, ViewModelUserInfo);
    this.mViewModelUserInfo = ViewModelUserInfo;
    synchronized(this) {
      // Bit 0x1 stands for the whole object and is in every mask, so a new view model rebinds all
      // views, not just one property.
      mDirtyFlags |= 0x1L;
    }
    // Lets anything observing this binding's variable 41 know it was replaced.
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  /**
   * Returns the last value passed to the setter, possibly null.
   */
  @android.support.annotation.Nullable
  public com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo getViewModelUserInfo() {
    return mViewModelUserInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0 exists; any other id returns false, meaning the change is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUserInfo((com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo) object, fieldId);
    }
    return false;
  }
  /**
   * Translates a changed property id into its dirty bit; true tells the base class the change
   * matters. For example, a notify for field 42 (vip) sets 0x4, and executeBindings then touches
   * only the vip-dependent views. Unknown field ids return false and set nothing.
   */
  private boolean onChangeViewModelUserInfo(com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo ViewModelUserInfo, int fieldId) {
    // whole object
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // login
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // vip
    else if (fieldId == 42) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // avatarUrl
    else if (fieldId == 1) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // userNick
    else if (fieldId == 34) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // showVipInfo
    else if (fieldId == 26) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // showBuyButton
    else if (fieldId == 19) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // showRenewButton
    else if (fieldId == 23) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Works on a local copy so bits added inside this method never leak back into the shared
    // field.
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen together under the lock. A change arriving mid-pass sets a fresh bit
      // and causes another pass, instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field ViewModelUserInfo.showVipInfo
    java.lang.String viewModelUserInfoShowVipInfo = null;
    // field ViewModelUserInfo.avatarUrl
    java.lang.String viewModelUserInfoAvatarUrl = null;
    // field showRenewButton ? View.VISIBLE : View.GONE
    int viewModelUserInfoShowRenewButtonViewVISIBLEViewGONE = 0;
    // field login ? View.GONE : View.VISIBLE
    int viewModelUserInfoLoginViewGONEViewVISIBLE = 0;
    // field login ? View.VISIBLE : View.GONE
    int viewModelUserInfoLoginViewVISIBLEViewGONE = 0;
    // field ViewModelUserInfo.vip
    boolean viewModelUserInfoVip = false;
    // field vip ? @color/font_white : @color/font_orange
    int viewModelUserInfoVipTvVipTipAndroidColorFontWhiteTvVipTipAndroidColorFontOrange = 0;
    // field ViewModelUserInfo.userNick
    java.lang.String viewModelUserInfoUserNick = null;
    // field vip ? @drawable/alis_icon_white_gointo : @drawable/alis_icon_gointo
    android.graphics.drawable.Drawable viewModelUserInfoVipMboundView7AndroidDrawableAlisIconWhiteGointoMboundView7AndroidDrawableAlisIconGointo = null;
    // field vip ? @drawable/alis_bg_buy_vip_white : @drawable/alis_bg_buy_vip_orange
    android.graphics.drawable.Drawable viewModelUserInfoVipTvLoginBuyAndroidDrawableAlisBgBuyVipWhiteTvLoginBuyAndroidDrawableAlisBgBuyVipOrange = null;
    // field vip ? @color/font_white : @color/font_black
    int viewModelUserInfoVipTvUserNameAndroidColorFontWhiteTvUserNameAndroidColorFontBlack = 0;
    // field ViewModelUserInfo.login
    boolean viewModelUserInfoLogin = false;
    // field ViewModelUserInfo.showRenewButton
    boolean viewModelUserInfoShowRenewButton = false;
    // field ViewModelUserInfo
    com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo viewModelUserInfo = mViewModelUserInfo;
    // field ViewModelUserInfo.showBuyButton
    java.lang.String viewModelUserInfoShowBuyButton = null;

    // 0x1ff is bits 0 to 8, every source bit; without any of them no getter is read.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // Each mask is 0x100 (invalidate all) plus 0x1 (whole object) plus one property bit. Here
        // 0x121 = 0x100 + 0x20 + 0x1 selects showVipInfo. The same pattern holds below: 0x109
        // avatarUrl, 0x105 vip, 0x111 userNick, 0x103 login, 0x181 showRenewButton, 0x141
        // showBuyButton.
        if ((dirtyFlags & 0x121L) != 0) {
          // With a null view model the locals keep their defaults: null strings, false booleans.
          // The views then get the "logged out, not VIP" look.
          if (viewModelUserInfo != null) {
            // read ViewModelUserInfo.showVipInfo
            viewModelUserInfoShowVipInfo = viewModelUserInfo.getShowVipInfo();
          }
        }
        if ((dirtyFlags & 0x109L) != 0) {
          if (viewModelUserInfo != null) {
            // read ViewModelUserInfo.avatarUrl
            viewModelUserInfoAvatarUrl = viewModelUserInfo.getAvatarUrl();
          }
        }
        // When vip is true, every vip-dependent value takes its first branch. tvVipTip and
        // tvUserName turn font_white, the arrow uses alis_icon_white_gointo and tvLoginBuy gets
        // alis_bg_buy_vip_white. False gives orange tip text, black name text and the non-white
        // drawables.
        if ((dirtyFlags & 0x105L) != 0) {
          if (viewModelUserInfo != null) {
            // read ViewModelUserInfo.vip
            viewModelUserInfoVip = viewModelUserInfo.isVip();
          }
          // Records which branch of the vip conditionals was taken, in bits 15 to 22, as listed in
          // the flag mapping.
          if ((dirtyFlags & 0x105L) != 0) {
            if (viewModelUserInfoVip) {
              dirtyFlags |= 0x10000L | 0x40000L | 0x100000L | 0x400000L;
            }
            else {
              dirtyFlags |= 0x8000L | 0x20000L | 0x80000L | 0x200000L;
            }
          }
          // read vip ? @color/font_white : @color/font_orange
          viewModelUserInfoVipTvVipTipAndroidColorFontWhiteTvVipTipAndroidColorFontOrange = ((viewModelUserInfoVip) ? (getColorFromResource(this.tvVipTip, R.color.font_white)) : (getColorFromResource(this.tvVipTip, R.color.font_orange)));
          // read vip ? @drawable/alis_icon_white_gointo : @drawable/alis_icon_gointo
          viewModelUserInfoVipMboundView7AndroidDrawableAlisIconWhiteGointoMboundView7AndroidDrawableAlisIconGointo = ((viewModelUserInfoVip) ? (getDrawableFromResource(this.mboundView7, R.drawable.alis_icon_white_gointo)) : (getDrawableFromResource(this.mboundView7, R.drawable.alis_icon_gointo)));
          // read vip ? @drawable/alis_bg_buy_vip_white : @drawable/alis_bg_buy_vip_orange
          viewModelUserInfoVipTvLoginBuyAndroidDrawableAlisBgBuyVipWhiteTvLoginBuyAndroidDrawableAlisBgBuyVipOrange = ((viewModelUserInfoVip) ? (getDrawableFromResource(this.tvLoginBuy, R.drawable.alis_bg_buy_vip_white)) : (getDrawableFromResource(this.tvLoginBuy, R.drawable.alis_bg_buy_vip_orange)));
          // read vip ? @color/font_white : @color/font_black
          viewModelUserInfoVipTvUserNameAndroidColorFontWhiteTvUserNameAndroidColorFontBlack = ((viewModelUserInfoVip) ? (getColorFromResource(this.tvUserName, R.color.font_white)) : (getColorFromResource(this.tvUserName, R.color.font_black)));
        }
        if ((dirtyFlags & 0x111L) != 0) {
          if (viewModelUserInfo != null) {
            // read ViewModelUserInfo.userNick
            viewModelUserInfoUserNick = viewModelUserInfo.getUserNick();
          }
        }
        // For example, login true gives linLogin VISIBLE and linNoLogin GONE; false, or a null
        // view model, gives the reverse.
        if ((dirtyFlags & 0x103L) != 0) {
          if (viewModelUserInfo != null) {
            // read ViewModelUserInfo.login
            viewModelUserInfoLogin = viewModelUserInfo.isLogin();
          }
          // Records which branch of the login conditionals was taken, in bits 11 to 14.
          if ((dirtyFlags & 0x103L) != 0) {
            if (viewModelUserInfoLogin) {
              dirtyFlags |= 0x1000L | 0x4000L;
            }
            else {
              dirtyFlags |= 0x800L | 0x2000L;
            }
          }
          // read login ? View.GONE : View.VISIBLE
          viewModelUserInfoLoginViewGONEViewVISIBLE = ((viewModelUserInfoLogin) ? (View.GONE) : (View.VISIBLE));
          // read login ? View.VISIBLE : View.GONE
          viewModelUserInfoLoginViewVISIBLEViewGONE = ((viewModelUserInfoLogin) ? (View.VISIBLE) : (View.GONE));
        }
        // showRenewButton true makes tvLoginBuy VISIBLE and false makes it GONE. A null view model
        // therefore hides the button.
        if ((dirtyFlags & 0x181L) != 0) {
          if (viewModelUserInfo != null) {
            // read ViewModelUserInfo.showRenewButton
            viewModelUserInfoShowRenewButton = viewModelUserInfo.getShowRenewButton();
          }
          // Records the showRenewButton branch in bits 9 and 10.
          if ((dirtyFlags & 0x181L) != 0) {
            if (viewModelUserInfoShowRenewButton) {
              dirtyFlags |= 0x400L;
            }
            else {
              dirtyFlags |= 0x200L;
            }
          }
          // read showRenewButton ? View.VISIBLE : View.GONE
          viewModelUserInfoShowRenewButtonViewVISIBLEViewGONE = ((viewModelUserInfoShowRenewButton) ? (View.VISIBLE) : (View.GONE));
        }
        // Unlike the other flags, showBuyButton is read as a string and becomes tvLoginBuy's text,
        // not its visibility.
        if ((dirtyFlags & 0x141L) != 0) {
          if (viewModelUserInfo != null) {
            // read ViewModelUserInfo.showBuyButton
            viewModelUserInfoShowBuyButton = viewModelUserInfo.getShowBuyButton();
          }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x109L) != 0) {

      // Passes the avatar URL, null when there is no view model, to the app's own adapter for the
      // photo view.
      com.lanlerex.beyondsports.viewmodel.ViewModelBindings.setShowPersonIconStroke(this.ivPhoto, viewModelUserInfoAvatarUrl);
    }
    // Both panels are updated in the same block from the same login value, so they never show
    // together.
    if ((dirtyFlags & 0x103L) != 0) {

      this.linLogin.setVisibility(viewModelUserInfoLoginViewVISIBLEViewGONE);
      this.linNoLogin.setVisibility(viewModelUserInfoLoginViewGONEViewVISIBLE);
    }
    // All five vip-dependent writes share one mask, so a vip change restyles the panel, arrow,
    // button and both texts at once.
    if ((dirtyFlags & 0x105L) != 0) {

      com.lanlerex.beyondsports.viewmodel.ViewModelBindings.setUserVipBackground(this.linLogin, viewModelUserInfoVip);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelUserInfoVipMboundView7AndroidDrawableAlisIconWhiteGointoMboundView7AndroidDrawableAlisIconGointo);
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLoginBuy, viewModelUserInfoVipTvLoginBuyAndroidDrawableAlisBgBuyVipWhiteTvLoginBuyAndroidDrawableAlisBgBuyVipOrange);
      this.tvUserName.setTextColor(viewModelUserInfoVipTvUserNameAndroidColorFontWhiteTvUserNameAndroidColorFontBlack);
      this.tvVipTip.setTextColor(viewModelUserInfoVipTvVipTipAndroidColorFontWhiteTvVipTipAndroidColorFontOrange);
    }
    // tvLoginBuy's text and visibility sit under different masks, so a change to one of them does
    // not rewrite the other.
    if ((dirtyFlags & 0x141L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginBuy, viewModelUserInfoShowBuyButton);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      this.tvLoginBuy.setVisibility(viewModelUserInfoShowRenewButtonViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x111L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserInfoUserNick);
    }
    if ((dirtyFlags & 0x121L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTip, viewModelUserInfoShowVipInfo);
    }
  }

  @android.support.annotation.NonNull
  public static FragmentMyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentMyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil so the result is typed to this class for layout fragment_my.
    return (FragmentMyBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FragmentMyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
    // Same as the two-argument form, with the default component.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentMyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then runs the tag check in bind.
    return bind(inflater.inflate(R.layout.fragment_my, null, false), bindingComponent);
  }

  @android.support.annotation.NonNull
  public static FragmentMyBinding bind(@android.support.annotation.NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @android.support.annotation.NonNull
  public static FragmentMyBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Refuses any view whose tag is not this layout's root tag, for example a view inflated from
    // another layout, by throwing a RuntimeException.
    if (!"layout/fragment_my_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentMyBinding(bindingComponent, view);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
        flag 0 (0x1L): viewModelUserInfo
        flag 1 (0x2L): viewModelUserInfo.login
        flag 2 (0x4L): viewModelUserInfo.vip
        flag 3 (0x8L): viewModelUserInfo.avatarUrl
        flag 4 (0x10L): viewModelUserInfo.userNick
        flag 5 (0x20L): viewModelUserInfo.showVipInfo
        flag 6 (0x40L): viewModelUserInfo.showBuyButton
        flag 7 (0x80L): viewModelUserInfo.showRenewButton
        flag 8 (0x100L): invalidate all
        flags 9-10 (0x200L, 0x400L): showRenewButton false / true
        flags 11-14 (0x800L-0x4000L): login false / true
        flags 15-22 (0x8000L-0x400000L): vip false / true
  flag mapping end*/
}

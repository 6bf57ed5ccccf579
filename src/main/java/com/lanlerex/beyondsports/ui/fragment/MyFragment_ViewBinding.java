/*
 * Looks up every view that MyFragment needs in the source, assigns the typed ones to the
 * fragment's fields and attaches click listeners that call the fragment's handlers. Each clickable
 * view is also kept in a private field, including views with no fragment field, so unbind can
 * later detach its listener. unbind clears the fragment's fields, the listeners and the stored
 * target in that order, and it may be called at most once.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanlerex.beyondsports.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each View field below holds one clickable view so unbind can remove its listener.
   */
  private View linNoLoginView;

  private View linLoginView;

  private View linMyMatchView;

  private View linMyFavoriteView;

  private View nebulaView;

  private View okView;

  private View liveView;

  private View live2View;

  private View encryptView;

  private View decryptView;

  /**
   * The views from here on are bound only for clicks and have no matching fragment field.
   */
  private View linOrderView;

  private View tvBuyView;

  private View tvLoginBuyView;

  private View linFeedBackView;

  private View linCleanView;

  private View linAboutView;

  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or the view has the wrong type, and its
    // message uses the given description naming the field and handler.
    target.tvCatche = finder.findRequiredViewAsType(source, R.id.tv_cache_msg, "field 'tvCatche'", TextView.class);
    // The view is looked up once, cast for the fragment field, kept for unbind and then given its
    // listener.
    view = finder.findRequiredView(source, R.id.lin_no_login, "field 'linNoLogin' and method 'onClickLoginItem'");
    target.linNoLogin = finder.castView(view, R.id.lin_no_login, "field 'linNoLogin'", LinearLayout.class);
    linNoLoginView = view;
    // DebouncingOnClickListener ignores further clicks across all such listeners until a re-enable
    // posted to the main thread runs, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginItem();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_login, "field 'linLogin' and method 'onClickToUserInfo'");
    target.linLogin = finder.castView(view, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
    linLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToUserInfo();
      }
    });
    target.tvMyMatch = finder.findRequiredViewAsType(source, R.id.tv_my_match, "field 'tvMyMatch'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_my_match, "field 'linMyMatch' and method 'onClickMyMatch'");
    target.linMyMatch = finder.castView(view, R.id.lin_my_match, "field 'linMyMatch'", LinearLayout.class);
    linMyMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyMatch();
      }
    });
    // Bound as a plain View because the fragment only changes its visibility.
    target.viewMyMatch = finder.findRequiredView(source, R.id.view_my_match, "field 'viewMyMatch'");
    target.tvMyFavorite = finder.findRequiredViewAsType(source, R.id.tv_my_favorite, "field 'tvMyFavorite'", TextView.class);
    view = finder.findRequiredView(source, R.id.lin_my_favorite, "field 'linMyFavorite' and method 'onClickMyFavorite'");
    target.linMyFavorite = finder.castView(view, R.id.lin_my_favorite, "field 'linMyFavorite'", LinearLayout.class);
    linMyFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyFavorite();
      }
    });
    target.viewMyFavorite = finder.findRequiredView(source, R.id.view_my_favorite, "field 'viewMyFavorite'");
    // The private nebulaView field is separate from target.nebulaView, though both refer to the
    // same view.
    view = finder.findRequiredView(source, R.id.nebula, "field 'nebulaView' and method 'onClickNebula'");
    target.nebulaView = view;
    nebulaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNebula();
      }
    });
    target.et = finder.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onCLickOk'");
    target.ok = view;
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickOk();
      }
    });
    // nebula2 gets a fragment field but no click handler.
    target.nebula2 = finder.findRequiredView(source, R.id.nebula2, "field 'nebula2'");
    view = finder.findRequiredView(source, R.id.live, "field 'live' and method 'onClickLive'");
    target.live = view;
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLive();
      }
    });
    view = finder.findRequiredView(source, R.id.live2, "field 'live2' and method 'onClickLive2'");
    target.live2 = view;
    live2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLive2();
      }
    });
    view = finder.findRequiredView(source, R.id.encrypt, "field 'encrypt' and method 'onClickEncrypt'");
    target.encrypt = view;
    encryptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEncrypt();
      }
    });
    view = finder.findRequiredView(source, R.id.decrypt, "field 'decrypt' and method 'onClickDecrypt'");
    target.decrypt = view;
    decryptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDecrypt();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_order, "method 'onClickOrderList'");
    linOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderList();
      }
    });
    // tv_buy and tv_login_buy both call onClickBuyVip and pass the clicked view.
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onClickBuyVip'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyVip(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_buy, "method 'onClickBuyVip'");
    tvLoginBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyVip(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_feed_back, "method 'onClickFeedBack'");
    linFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_clean, "method 'onClickClean'");
    linCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClean();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_about, "method 'onClickAbout'");
    linAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment fields are nulled so the fragment no longer holds the views after unbind.
    target.tvCatche = null;
    target.linNoLogin = null;
    target.linLogin = null;
    target.tvMyMatch = null;
    target.linMyMatch = null;
    target.viewMyMatch = null;
    target.tvMyFavorite = null;
    target.linMyFavorite = null;
    target.viewMyFavorite = null;
    target.nebulaView = null;
    target.et = null;
    target.ok = null;
    target.nebula2 = null;
    target.live = null;
    target.live2 = null;
    target.encrypt = null;
    target.decrypt = null;

    // Listeners are detached so the views no longer reference this binding or the fragment.
    linNoLoginView.setOnClickListener(null);
    linNoLoginView = null;
    linLoginView.setOnClickListener(null);
    linLoginView = null;
    linMyMatchView.setOnClickListener(null);
    linMyMatchView = null;
    linMyFavoriteView.setOnClickListener(null);
    linMyFavoriteView = null;
    nebulaView.setOnClickListener(null);
    nebulaView = null;
    okView.setOnClickListener(null);
    okView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    live2View.setOnClickListener(null);
    live2View = null;
    encryptView.setOnClickListener(null);
    encryptView = null;
    decryptView.setOnClickListener(null);
    decryptView = null;
    linOrderView.setOnClickListener(null);
    linOrderView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvLoginBuyView.setOnClickListener(null);
    tvLoginBuyView = null;
    linFeedBackView.setOnClickListener(null);
    linFeedBackView = null;
    linCleanView.setOnClickListener(null);
    linCleanView = null;
    linAboutView.setOnClickListener(null);
    linAboutView = null;

    // Cleared last; this null value is what the check at the top detects.
    this.target = null;
  }
}

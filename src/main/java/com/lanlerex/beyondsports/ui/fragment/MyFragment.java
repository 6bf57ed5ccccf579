/*
 * Drives the account tab screen. It shows the login or profile rows, the cache size, optional
 * match and favorite entries and a set of test entries, and sends each tap to another screen or
 * action. Visibility of the match and favorite rows comes from cached setting data in initView.
 * onActive refreshes the cache label, the test entries and the user info each time the tab becomes
 * active. Taps that need an account check LoginPresenter.isLogin and otherwise start the injected
 * presenter's login flow, and view fields are filled by the matching view binding before use.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.utils.io.AccountIO;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.databinding.FragmentMyBinding;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.ui.dialog.CacheLoadingDialog;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.ui.presenter.MyFragmentPresenter;
import com.lanlerex.beyondsports.util.AppFileUtil;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.beyondsports.util.RequestCode;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.beyondsports.util.UriUtil;
import com.lanlerex.beyondsports.widget.BaseLoadinglayout;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.L;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.util.ThreadUtil;
import com.lanlerex.nebula_android.hybrid.helper.NebulaHelper;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;

import javax.inject.Inject;

public class MyFragment extends BaseFragment {

    /**
     * Supplied by injectComponent and returned from getPresenter; used for the login flow and for
     * refreshing user info.
     */
    @Inject
    MyFragmentPresenter presenter;

    /**
     * Shows the cache size text; onClickClean compares this text to decide whether there is
     * anything to clear.
     */
    @BindView(R.id.tv_cache_msg)
    TextView tvCatche;
    @BindView(R.id.lin_no_login)
    LinearLayout linNoLogin;
    @BindView(R.id.lin_login)
    LinearLayout linLogin;
    @BindView(R.id.tv_my_match)
    TextView tvMyMatch;
    @BindView(R.id.lin_my_match)
    LinearLayout linMyMatch;
    @BindView(R.id.view_my_match)
    View viewMyMatch;
    @BindView(R.id.tv_my_favorite)
    TextView tvMyFavorite;
    @BindView(R.id.lin_my_favorite)
    LinearLayout linMyFavorite;
    @BindView(R.id.view_my_favorite)
    View viewMyFavorite;
    /**
     * nebulaView, nebula2, live, live2, encrypt and decrypt are shown together only when
     * Config.isNebula is true; et and ok are not toggled by onActive.
     */
    @BindView(R.id.nebula)
    View nebulaView;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ok)
    View ok;
    @BindView(R.id.nebula2)
    View nebula2;
    @BindView(R.id.live)
    View live;
    @BindView(R.id.live2)
    View live2;
    @BindView(R.id.encrypt)
    View encrypt;
    @BindView(R.id.decrypt)
    View decrypt;


    /**
     * Visibility of the optional match and favorite rows is set only here, from the setting data
     * cached at this point.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        // The setting data may be null, and then both optional rows and their companion views are
        // hidden.
        Setting.SettingData  data = JsonCache.getSettingInfo().data;
        // Each row, its label taken from the setting and its companion view are shown or hidden
        // together.
        if (data != null && data.hasTabMyMatch()) {
            linMyMatch.setVisibility(View.VISIBLE);
            tvMyMatch.setText(data.my_tab_match_name);
            viewMyMatch.setVisibility(View.VISIBLE);
        } else {
            linMyMatch.setVisibility(View.GONE);
            viewMyMatch.setVisibility(View.GONE);
        }
        if (data != null && data.hasTabMyFavorite()) {
            linMyFavorite.setVisibility(View.VISIBLE);
            tvMyFavorite.setText(data.my_tab_favorite_name);
            viewMyFavorite.setVisibility(View.VISIBLE);
        } else {
            linMyFavorite.setVisibility(View.GONE);
            viewMyFavorite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActive() {
        super.onActive();
        // Recomputed on every activation so the label reflects cache built up while the tab was
        // away.
        upDataCatch();
        if(Config.isNebula()) {
            nebulaView.setVisibility(View.VISIBLE);
            nebula2.setVisibility(View.VISIBLE);
            live.setVisibility(View.VISIBLE);
            live2.setVisibility(View.VISIBLE);
            encrypt.setVisibility(View.VISIBLE);
            decrypt.setVisibility(View.VISIBLE);
        } else {
            nebulaView.setVisibility(View.GONE);
            nebula2.setVisibility(View.GONE);
            live2.setVisibility(View.GONE);
            live.setVisibility(View.GONE);
            encrypt.setVisibility(View.GONE);
            decrypt.setVisibility(View.GONE);
        }
        upDataUserInfo();
        // Reports the tab with false here and with true in onInactive, which pairs entering and
        // leaving the tab.
        UMCountUtil.myIndex(getActivity(), false);
    }

    @Override
    public void onInactive() {
        super.onInactive();
        UMCountUtil.myIndex(getActivity(), true);
    }

    /**
     * 点击 登录/个人信息
     */
    @OnClick({R.id.lin_no_login})
    public void onClickLoginItem(){
        presenter.login();
    }

    /**
     * 个人信息页
     */
    @OnClick({R.id.lin_login})
    public void onClickToUserInfo(){
        // Started for a result, with RequestCode.REQUEST_USER_INFO as the request code.
        startActivityForResult(UriUtil.gotoUserInfo(), RequestCode.REQUEST_USER_INFO);
    }

    /**
     * 订单列表
     */
    @OnClick({R.id.lin_order})
    public void onClickOrderList(){
        // When logged out, only the login flow starts and it has no callback, so the order list
        // opens on a later tap after login.
        if(!LoginPresenter.isLogin()){
            presenter.login();
            return;
        }
        startActivity(UriUtil.gotoOrderList());
    }

    /**
     * Both buy buttons share this handler, whichever one is tapped.
     */
    @OnClick({R.id.tv_login_buy, R.id.tv_buy})
    public void onClickBuyVip(View v) {
        startActivity(UriUtil.gotoBuyVip());
    }

    /**
     *  意见反馈
     */
    @OnClick({R.id.lin_feed_back})
    public void onClickFeedBack(){
        startActivity(UriUtil.gotoFeedBack());
    }

    /**
     * 我的赛程
     */
    @OnClick({R.id.lin_my_match})
    public void onClickMyMatch(){
        // Setting data is read again at click time, and url and name are captured as finals so the
        // login callback opens the values read now.
        Setting.SettingData data = JsonCache.getSettingInfo().data;
        final String url = data.my_tab_match_url;
        final String name = data.my_tab_match_name;
        // With an empty URL the tap does nothing.
        if(!StringUtil.isEmpty(url)){
            if (!LoginPresenter.isLogin()) {
                // After a successful login the page opens directly; on a login error nothing
                // happens and the user stays on this screen.
                presenter.login(new LanlerexUniversalAccount.ILoginListener() {
                    @Override
                    public void onSuccess(AUAEventType type, AccountInfo info) {
                        gotoMyMatch(url, name);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
            } else {
                gotoMyMatch(url, name);
            }
        }
    }

    /**
     * Re-checks the URL, opens it in the web view with the given title, then records the match
     * event; the favorite path records no event.
     */
    private void gotoMyMatch(String url, String name) {
        if(!StringUtil.isEmpty(url)) {
            startActivity(UriUtil.gotoWebView(url, true, name));
            UMCountUtil.myMatch(getActivity());
        }
    }

    /**
     * 我的收藏
     */
    @OnClick({R.id.lin_my_favorite})
    public void onClickMyFavorite(){
        // Same flow as onClickMyMatch, but with the favorite URL and name.
        Setting.SettingData data = JsonCache.getSettingInfo().data;
        final String url = data.my_tab_favorite_url;
        final String name = data.my_tab_favorite_name;
        if(!StringUtil.isEmpty(url)){
            if (!LoginPresenter.isLogin()) {
                presenter.login(new LanlerexUniversalAccount.ILoginListener() {
                    @Override
                    public void onSuccess(AUAEventType type, AccountInfo info) {
                        gotoMyFavorite(url, name);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }
                });
            }else {
                gotoMyFavorite(url, name);
            }
        }
    }

    private void gotoMyFavorite(String url, String name) {
        if(!StringUtil.isEmpty(url)){
            startActivity(UriUtil.gotoWebView(url, true, name));
        }
    }

    @OnClick({R.id.lin_clean})
    public void onClickClean() {
        // Relies on the label holding exactly this text, which is also what this method writes
        // after a clear.
        if(tvCatche.getText().equals("暂无缓存")) {
            // With nothing to clear, only a message without the image is shown.
            CacheLoadingDialog.getInstance().setMsg("暂无缓存, 不用清哒~").setImgVisibility(View.GONE).showPostHide();
        } else {
            CacheLoadingDialog.getInstance().setMsg("清除缓存...").setImgVisibility(View.VISIBLE).show();
            // The clear runs on the main looper one second later, so the loading dialog stays up
            // for at least that long.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // User and account data are read before the clear and saved back after it, so
                    // clearing the cache keeps the login.
                    VipUserInfo vipUserInfo = LoginPresenter.getVipUserInfo();
                    AccountInfo accountInfo = AccountIO.getAccount();
                    AppFileUtil.cleanCatche(tvCatche.getContext());
                    AccountIO.saveUserInfo(vipUserInfo.userInfo);
                    AccountIO.saveAccount(accountInfo);
                    JsonCache.saveVipUserInfo(vipUserInfo);
                    CacheLoadingDialog.hideLoading();
                    // The label update and the success message go through ThreadUtil.runOnUiThread
                    // after the loading dialog is hidden.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvCatche.setText("暂无缓存");
                            CacheLoadingDialog.getInstance().setMsg("清除缓存成功").setImgVisibility(View.GONE).showPostHide();
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * 了解我们
     */
    @OnClick({R.id.lin_about})
    public void onClickAbout(){
        startActivity(UriUtil.gotoAboutUS());
    }

    /**
     * Opens a fixed web address through UriUtil.getIntent.
     */
    @OnClick(R.id.nebula)
    public void onClickNebula(){
        startActivity(UriUtil.getIntent("http://192.168.66.205:3000"));
    }


    /**
     * This handler and onClickLive2 open fixed H5 pages through NebulaHelper.
     */
    @OnClick(R.id.live)
    public void onClickLive(){
        NebulaHelper.startH5Page( "http://vku.youku.com/live/play?id=13286");
    }

    @OnClick(R.id.live2)
    public void onClickLive2(){
        NebulaHelper.startH5Page( "http://m.youku.com/video/id_XMzExNTQyMjAxMg==.html?f=51276460");
    }

    @OnClick(R.id.ok)
    public void onCLickOk(){
        // Prefixes the typed text with an http scheme, so the field expects a host and path
        // without one; an empty field yields only the scheme.
        String url = "http://"+et.getText().toString();
        startActivity(UriUtil.getIntent(url));
    }

    @OnClick(R.id.encrypt)
    public void onClickEncrypt(){
        // Stops quietly if the guard manager, its encryption component or the result is null; only
        // a non-null result is logged.
        SecurityGuardManager smgr = SecurityGuardManager.getInstance(getActivity());
        if(smgr != null) {
            IDynamicDataEncryptComponent ddeComp = smgr.getDynamicDataEncryptComp();
            if(ddeComp != null) {
                String encstr = ddeComp.dynamicEncrypt( "Please encrypt me.");
                if(encstr != null) {
                    L.d("myfragment", "encstr = "+encstr);
                }
            }

        }
    }

    @OnClick(R.id.decrypt)
    public void onClickDecrypt(){
        SecurityGuardManager smgr = SecurityGuardManager.getInstance(getActivity());
        if(smgr != null) {
            IDynamicDataEncryptComponent ddeComp = smgr.getDynamicDataEncryptComp();
            if(ddeComp != null) {
                // Decrypts a fixed ciphertext and logs the plain result under the same null checks
                // as onClickEncrypt.
                String dec = ddeComp.dynamicDecrypt("GYXAW2dZrJigbgqpNipaCoWHBiSKFpp8eLKRv8Zq4Pw=");
                if(dec != null) {
                    L.d("myfragment",dec);
                }
            }

        }
    }
    @Override
    protected int provideLayoutRes() {
        return R.layout.fragment_my;
    }

    @Override
    protected BaseLoadinglayout provideLoadingLayout() {
        // This screen supplies no loading layout.
        return null;
    }

    @Override
    public void injectComponent() {
        // Extends the app component with this activity's module and injects the presenter field;
        // presenter stays null until this runs.
        ActivityComponent component = getAppComponent().plus(getActivityModule());
        component.inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    public void upDataCatch(){
        tvCatche.setText(AppFileUtil.calculateCacheSize(tvCatche.getContext()));
    }

    public void upDataUserInfo() {
        // Guards against calls made before injection has set presenter.
        if(null != presenter) {
            presenter.upDataUserInfo();
        }
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        // Binds to the already inflated root from getView, so it must run after the view exists.
        return FragmentMyBinding.bind(getView());
    }
}

/*
 * Connects the VIP page to BuyVipActivityPresenter. binding and presenter are used right after
 * super.onCreate, so createDataBinding and injectComponent must have set them by then. Product
 * selection, purchase success and login arrive as RxBus events on the main thread and are passed
 * to the presenter. The bus registration made in onCreate is removed in onDestroy.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.databinding.ActivityBuyVipBinding;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.ui.presenter.BuyVipActivityPresenter;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.FlavorUtils;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.beyondsports.viewmodel.ItemViewModelBuyVip;
import com.lanlerex.beyondsports.widget.DefaultDataLoadView;
import com.lanlerex.framework.presenter.Presenter;

import javax.inject.Inject;

import thirdparty.hwangjr.rxbus.RxBus;
import thirdparty.hwangjr.rxbus.annotation.Subscribe;
import thirdparty.hwangjr.rxbus.annotation.Tag;
import thirdparty.hwangjr.rxbus.thread.EventThread;

/**
 * VIP purchase page (alisportcsport://buy_vip): the user's VIP state and the products. The product
 * chosen in the list is bought with the button; a purchase needs a login.
 */
public class BuyVipActivity extends BaseActivity {

    @Inject
    BuyVipActivityPresenter presenter;

    private ActivityBuyVipBinding binding;

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        // DataBindingUtil.setContentView both inflates and installs the layout, so onCreate makes
        // no setContentView call of its own.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_vip);
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtil.setTitle(this, "开通会员");
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        RxBus.get().register(this);
        // The product list shows its loading, error and empty states in the page's loading layout.
        presenter.setDataLoadView(new DefaultDataLoadView(binding.loadingLayout));
        // Retry asks the presenter for the product list again.
        binding.loadingLayout.setRetryListener(v -> presenter.upDataBuyList());
        // The user row logs in, or asks for the phone number an account without one needs.
        binding.linLogin.setOnClickListener(v -> {
            if (!LoginPresenter.isLogin()) {
                LoginPresenter.login();
            } else if (LoginPresenter.needBindMobile()) {
                presenter.bindMobile();
            }
        });
        binding.goBuy.setOnClickListener(v -> {
            if (!LoginPresenter.isLogin()) {
                LoginPresenter.login();
                return;
            }
            // The Unicom flavour subscribes by SMS on a phone with a Unicom SIM; otherwise the order is paid
            // through the payment kit (Alipay).
            String carrier = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperatorName();
            // A non-Unicom flavour always passes false, whatever the SIM. A Unicom build passes
            // true only for the exact operator names UNICOM or 中国联通, so a name such as "China
            // Unicom", or no SIM at all, takes the payment-kit path.
            presenter.gotoBuy(FlavorUtils.isUnicom() && ("UNICOM".equals(carrier) || "中国联通".equals(carrier)));
        });
        initData();
    }

    @Override
    public void handleIntentUri(Uri uri) {
        super.handleIntentUri(uri);
        // After the base class has handled the URI, the presenter is initialised again from the
        // activity's bundle.
        getPresenter().initialize(getBundle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMCountUtil.myMember(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMCountUtil.myMember(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate, so no @Subscribe method runs after
        // destruction.
        RxBus.get().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter receives every permission result, whatever the request code.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe(tags = {@Tag("SelcedBuyItem")}, thread = EventThread.MAIN_THREAD)
    public void selectBuyItem(ItemViewModelBuyVip viewModel) {
        // The last selection wins: each event replaces the stored product number and Alipay price.
        presenter.setBuyMsg(viewModel.getProductNo(), viewModel.getAlipayPrice());
    }

    @Subscribe(tags = {@Tag("BuyVipSuccess")}, thread = EventThread.MAIN_THREAD)
    public void buyVipSuccess(Boolean success) {
        ToastUtilEx.showToast("开通会员成功");
        presenter.upDataVipInfo();
    }

    @Subscribe(tags = {@Tag("LoginSuccess")}, thread = EventThread.MAIN_THREAD)
    public void loginSuccess(VipUserInfo vipUserInfo) {
        // The VipUserInfo carried by the event is not used; the presenter is only told to update
        // the user info.
        presenter.upDataUserInfo();
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectComponent() {
        // plus(getActivityModule()) makes an activity-level component from the app component, and
        // inject fills the @Inject presenter field.
        ActivityComponent activityComponent = getAppComponent().plus(getActivityModule());
        activityComponent.inject(this);
    }
}

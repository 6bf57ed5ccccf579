/*
 * Shows an order detail screen with the fixed title 订单详情, setting its layout through data binding.
 * It reports the page to UMCountUtil with false in onResume and true in onPause. It passes the
 * launching intent's extras to the injected presenter, which is filled by injectComponent through
 * the activity subcomponent.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.ui.presenter.OrderDetailActivityPresenter;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.framework.presenter.Presenter;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseActivity {

    @Inject
    OrderDetailActivityPresenter presenter;

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtil.setTitle(this, "订单详情");
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false on resume and true on pause. OrderListActivity brackets its own page with
        // the same pairing.
        UMCountUtil.myOrderDetails(this,false);
    }


    @Override
    protected void onPause() {
        super.onPause();
        UMCountUtil.myOrderDetails(this,true);
    }

    @Override
    public void handleIntentUri(Uri transData) {
        super.handleIntentUri(transData);
        // transData is ignored and the Intent extras are used instead. getExtras returns null when
        // the intent carries no extras, and that null goes straight to initialize.
        Bundle bundle = getIntent().getExtras();
        getPresenter().initialize(bundle);
    }


    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectComponent() {
        ActivityComponent activityComponent = getAppComponent().plus(getActivityModule());
        activityComponent.inject(this);
    }
}

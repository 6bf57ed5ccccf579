/*
 * Shows the purchase record list. After binding views, it hands the refresh layout and a loading
 * view to the presenter. Pull-to-refresh calls upDataOrderList(true), and load-more calls
 * upDataOrderList(false). The loading layout's retry and the initial load both go through
 * autoRefresh, so every reload passes through the same refresh listener. Page-view counting is
 * reported on resume and pause.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.ui.presenter.OrderListActivityPresenter;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.beyondsports.widget.CLoadingLayout;
import com.lanlerex.beyondsports.widget.CSmartRefreshLayout;
import com.lanlerex.beyondsports.widget.DefaultDataLoadView;
import com.lanlerex.framework.presenter.Presenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import javax.inject.Inject;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.loadingLayout)
    CLoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    CSmartRefreshLayout refreshLayout;
    @Inject
    OrderListActivityPresenter presenter;

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_order_list);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        TitleBarUtil.setTitle(this, "购买记录");
        // The views are handed over before any listener or the final autoRefresh can call
        // upDataOrderList, so the presenter already has them when the first load starts.
        presenter.setDataRefreshView(refreshLayout);
        presenter.setDataLoadView(new DefaultDataLoadView(loadingLayout));
        // The lambda parameter shadows the refreshLayout field. The body ignores it and uses only
        // the presenter.
        refreshLayout.setOnRefreshListener((@NonNull RefreshLayout refreshLayout) -> {
            presenter.upDataOrderList(true);
        });
        refreshLayout.setOnLoadMoreListener((@NonNull RefreshLayout refreshLayout) -> {
            presenter.upDataOrderList(false);
        });
        loadingLayout.setRetryListener((View v) -> {
            // Retry goes through autoRefresh rather than calling the presenter, so it shows the
            // refresh header and runs the same reload as a pull.
            refreshLayout.autoRefresh();
        });
        // Triggers the refresh listener, so the first page loads without the user pulling.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMCountUtil.myOrderList(this, false);
    }


    @Override
    protected void onPause() {
        super.onPause();
        UMCountUtil.myOrderList(this, true);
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

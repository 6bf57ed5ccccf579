package com.lanlerex.beyondsports.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.lanlerex.beyondsports.di.components.AppComponent;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.dialog.CLoadingDialog;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.widget.CDataLoadView;
import com.lanlerex.framework.BaseApplication;
import com.lanlerex.framework.base.HasComponent;
import com.lanlerex.framework.base.HasPresenter;
import com.lanlerex.framework.base.ViewModelPresenterActivity;
import com.lanlerex.framework.presenter.Presenter;

import java.util.List;

/**
 * Base of the app's screens. onCreate injects the screen, sets its content through
 * createDataBinding() and hands the binding and this screen (as load view) to the presenter; the
 * screen itself calls initData() once its views are bound, and initializes its presenter from
 * handleIntentUri. The presenter follows the screen's resume, pause and destroy.
 */
public abstract class BaseActivity extends ViewModelPresenterActivity
        implements CDataLoadView, HasComponent, HasPresenter {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
        ViewDataBinding binding = createDataBinding();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.bindViewModel(binding);
            if (presenter instanceof Basepresenter) {
                ((Basepresenter) presenter).setDataLoadView(this);
            }
        }
    }

    @Override
    public abstract void injectComponent();

    @Override
    public abstract Presenter getPresenter();

    @Override
    public AppComponent getAppComponent() {
        return (AppComponent) BaseApplication.AppComponentHolder.getAppComponent();
    }

    /**
     * Applies the link the screen was opened with.
     */
    protected void initData() {
        handleIntentUri(getIntentData(getIntent()));
    }

    public void handleIntentUri(Uri uri) {
    }

    /**
     * The intent's link; Uri.EMPTY when it has none.
     */
    public Uri getIntentData(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        return uri == null ? Uri.EMPTY : uri;
    }

    /**
     * The container full-screen video is shown in; null for screens without one.
     */
    public FrameLayout showFullView() {
        return null;
    }

    public FrameLayout hideFullView() {
        return null;
    }

    public <T> void upDataUI(T data) {
    }

    public void upDataMatchInfos(List<SimpleMatchItem> matchInfos) {
    }

    public void subscribeMatchInfo(MatchItem matchItem, boolean subscribe) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }

    @Override
    public void showLoading() {
        CLoadingDialog.getInstance(this).show();
    }

    @Override
    public void hideLoading() {
        CLoadingDialog.hideLoading();
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(String msg) {
        ToastUtilEx.showToast(msg);
    }

    @Override
    public void showNodata() {
    }

    @Override
    public void hideNodata() {
    }

    @Override
    public void hideAllMask() {
        hideLoading();
    }

    @Override
    public boolean isShowing() {
        return false;
    }

    @Override
    public Context context() {
        return this;
    }
}

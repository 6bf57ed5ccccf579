/*
 * Wraps the framework subscriber so that each request drives an optional CDataLoadView. Masks are
 * cleared on start, the no-data view is toggled for each item, loading is hidden after each item
 * and on completion, and an error or no-data view is shown on failure. Subclasses receive data
 * through onResponse and failures through onErrors, which does nothing by default. When no view is
 * given, every UI step is skipped and only the callbacks run.
 */
package com.lanlerex.beyondsports.model.subscriber;

import com.lanlerex.beyondsports.model.bean.IsEmpty;
import com.lanlerex.beyondsports.widget.CDataLoadView;
import com.lanlerex.framework.model.data.exception.LocalException;
import com.lanlerex.framework.model.domain.exception.BaseApiException;
import com.lanlerex.framework.model.domain.interactor.BaseSubscriber;
import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.L;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Process the common logic of responding and give the callbacks.
 *
 * @param <T> Entity type.
 */
public abstract class CBaseSubscriber<T> extends BaseSubscriber<T> {
    /**
     * Optional view, left null by the no-argument constructor; every use checks for null first.
     */
    private CDataLoadView dataLoadView;

    public CBaseSubscriber() {
    }

    public CBaseSubscriber(CDataLoadView dataLoadView) {
        this.dataLoadView = dataLoadView;
    }

    @Override public void onStart() {
        super.onStart();
        // Masks are cleared only when the view reports that it is showing, so a start on a hidden
        // view changes nothing.
        if (dataLoadView != null && dataLoadView.isShowing()) {
            dataLoadView.hideAllMask();
        }
    }

    @Override public void onNext(T t) {
        super.onNext(t);

        // An item counts as empty when it is null, when an IsEmpty reports empty, or when it is an
        // empty List; any other type counts as having data. For example, an empty ArrayList shows
        // the no-data view, while a non-null String always hides it.
        boolean noData = false;
        // 判断是否为空的应该由子类来做，这里写个通用的默认方法
        if (t == null) {
            noData = true;
        } else if (t instanceof IsEmpty) {
            noData = ((IsEmpty) t).isEmpty();
        } else if (t instanceof List) {
            noData = ((List) t).isEmpty();
        }

        if (dataLoadView != null) {
            if (noData) {
                dataLoadView.showNodata();
            } else {
                dataLoadView.hideNodata();
            }
        }

        // Loading is hidden before onResponse runs, and onResponse is called even when the item is
        // null.
        refreshLoading(false);

        // 肯定有个显示controld需要子类处理，那这里就展示一个回调
        onResponse(t);
    }

    /**
     * Get entity data. NOTE that it may be null.
     *
     * @param entity The current entity.
     */
    public abstract void onResponse(T entity);

    public void onErrors(Throwable e) {

    }

    @Override public void onCompleted() {
        super.onCompleted();

        refreshLoading(false);
    }

    /**
     * Process service exceptions, Show common error page. If you want process detail, override this method yourself
     *
     * @param error The exception that happens from services.
     */
    @Override public void onApiException(BaseApiException error) {

        // Every API error is logged and reported to analytics before it is dispatched by result
        // code.
        L.e("Http", "returnCode: " + error.getResultCode() + " ---> returnMsg: " + error.getMessage());
        MobclickAgent.reportError(ContextReference.getContext(), error);
        // Result code 1003 shows the no-data view and skips the error view; any other code goes
        // through handleError. Both paths end in onErrors.
        switch (error.getResultCode()) {
            case 1003:
                if (dataLoadView != null) dataLoadView.showNodata();
                onErrors(error);
                break;
            default:
                handleError(error);
                break;
        }
    }

    @Override public void onLocalException(LocalException error) {
        handleError(error);
    }

    @Override public void onUnknownException(Throwable error) {
        handleError(error);
    }

    private void handleError(Throwable error) {
        // The error message is shown only when the view is not already showing, so a mask already
        // on screen is kept; onErrors runs in either case.
        if (dataLoadView != null && !dataLoadView.isShowing()) {
            dataLoadView.showError(error.getMessage());
        }
        onErrors(error);
    }

    /**
     * Protected so that subclasses can turn loading on; inside this class it is only ever called
     * with false.
     */
    protected void refreshLoading(boolean isLoading) {
        if (dataLoadView != null) {
            if (isLoading) {
                dataLoadView.showLoading();
            } else {
                dataLoadView.hideLoading();
            }
        }
    }
}

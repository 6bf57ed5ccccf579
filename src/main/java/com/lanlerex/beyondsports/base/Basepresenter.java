/*
 * Presenter base that holds optional references to a data-load view and a data-refresh view. It
 * forwards loading, retry, no-data, error, mask, refresh and load-more calls to them. Each
 * forwarding method checks its target for null, so calls made before a view is set are silently
 * dropped. BaseFragment sets the data-load view in lazyLoad, while the refresh view is only set
 * through its setter here.
 */
package com.lanlerex.beyondsports.base;

import com.lanlerex.beyondsports.widget.CDataLoadView;
import com.lanlerex.beyondsports.widget.DataRefreshView;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.presenter.Presenter;

public abstract class Basepresenter extends Presenter {

    /**
     * Set by BaseFragment.lazyLoad before initialize runs, and null until then.
     */
    private CDataLoadView dataLoadView;
    /**
     * Drives refreshing, loadingMore and loadMoreEnabled. It stays null unless setDataRefreshView
     * is called.
     */
    private DataRefreshView dataRefreshView;

    public Basepresenter(Navigator navigator) {
        super(navigator);
    }

    public void setDataLoadView(CDataLoadView dataLoadView) {
        this.dataLoadView = dataLoadView;
    }

    protected CDataLoadView getDataLoadView() {
        return dataLoadView;
    }

    public DataRefreshView getDataRefreshView() {
        return dataRefreshView;
    }

    public void setDataRefreshView(DataRefreshView dataRefreshView) {
        this.dataRefreshView = dataRefreshView;
    }

    protected void showLoading() {
        if (dataLoadView != null) {
            dataLoadView.showLoading();
        }
    }

    protected void hideLoading() {
        if (dataLoadView != null) {
            dataLoadView.hideLoading();
        }
    }

    protected void showNodata() {
        if (dataLoadView != null) {
            dataLoadView.showNodata();
        }
    }

    protected void showRetry() {
        if (dataLoadView != null) {
            dataLoadView.showRetry();
        }
    }

    protected void hideRetry() {
        if (dataLoadView != null) {
            dataLoadView.hideRetry();
        }
    }

    protected void showError(String message) {
        if (dataLoadView != null) {
            dataLoadView.showError(message);
        }
    }

    protected void hideAllMask() {
        if (dataLoadView != null) {
            dataLoadView.hideAllMask();
        }
    }

    protected void refreshing(boolean refreshing) {
        if (dataRefreshView != null) {
            dataRefreshView.refreshing(refreshing);
        }
    }

    protected void loadingMore(boolean loadMore) {
        if (dataRefreshView != null) {
            dataRefreshView.loadingMore(loadMore);
        }
    }

    protected void loadMoreEnabled(boolean enable) {
        if (dataRefreshView != null) {
            dataRefreshView.loadMoreEnabled(enable);
        }
    }

}

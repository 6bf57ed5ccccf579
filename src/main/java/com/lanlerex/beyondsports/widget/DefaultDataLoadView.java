/*
 * Forwards every CDataLoadView call to a BaseLoadinglayout. State changes are posted to the
 * layout's message queue, not applied directly, so callers may invoke them from any thread.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 当前View是基于BaseLoadinglayout加载视图的默认实现
 */
public class DefaultDataLoadView implements CDataLoadView {

    /**
     * May be null despite the annotation; every method checks it and silently does nothing, or
     * returns false or null, when it is absent.
     */
    protected BaseLoadinglayout loadingLayout;

    public DefaultDataLoadView(@NonNull BaseLoadinglayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void showLoading() {
        if (loadingLayout != null) {
            // post() defers the change to the UI thread, so this returns before the overlay
            // changes. Calls are applied in the order they were posted.
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.showLoadingView();
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        if (loadingLayout != null) {
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.hideLoadingView();
                }
            });
        }
    }

    @Override
    public void showRetry() {
        if (loadingLayout != null) {
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.showRetryView();
                }
            });
        }
    }

    @Override
    public void hideRetry() {
        if (loadingLayout != null) {
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.hideRetryView();
                }
            });
        }
    }

    @Override
    public void showError(final String msg) {
        if (loadingLayout != null) {
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.showErrorView(msg);
                }
            });
        }
    }

    @Override
    public void showNodata() {
        if (loadingLayout != null) {
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.showNoDataView();
                }
            });
        }
    }

    @Override
    public void hideNodata() {
        if (loadingLayout != null) {
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.hideNoDataView();
                }
            });
        }
    }

    @Override
    public void hideAllMask() {
        if (loadingLayout != null) {
            loadingLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadingLayout.hideAllMaskView();
                }
            });
        }
    }

    /**
     * Reads the layout directly instead of posting, so it won't yet reflect show or hide calls
     * still waiting in the queue.
     */
    @Override
    public boolean isShowing() {
        return loadingLayout != null ? loadingLayout.isShowing() : false;
    }

    @Override
    public Context context() {
        return loadingLayout != null ? loadingLayout.getContext() : null;
    }

}

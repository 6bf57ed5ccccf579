/*
 * The view-side contract for data loading states, plus the Context that callers need to reach
 * resources.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;

public interface CDataLoadView {
    void showLoading();

    void hideLoading();

    void showRetry();

    void hideRetry();

    void showError(String msg);

    void showNodata();

    void hideNodata();

    void hideAllMask();

    boolean isShowing();

    Context context();
}

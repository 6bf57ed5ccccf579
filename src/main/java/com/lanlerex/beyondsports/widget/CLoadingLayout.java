/*
 * Draws no-data and network-error overlays inside a single container that is added on top of the
 * inflated children. Each show call makes the container visible and inflates a fresh state view
 * into it. Every hide call empties and hides the container. A tap on the error view clears the
 * overlay before forwarding to the retry listener. Because the container only exists after
 * inflation, layouts built in code show nothing.
 */
package com.lanlerex.beyondsports.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanlerex.beyondsports.R;

public class CLoadingLayout extends BaseLoadinglayout {
    private RelativeLayout errorView;
    private View.OnClickListener retryListener;
    private boolean isShowing = false;

    public CLoadingLayout(@NonNull Context context) {
        super(context);
    }

    public CLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The container is created here rather than in the constructors, so it exists only once
        // XML inflation finishes; until then, show and hide calls do nothing. Adding it last puts
        // it above the inflated children.
        errorView = new RelativeLayout(getContext());
        errorView.setVisibility(View.GONE);
        addView(errorView);
    }

    public enum ErrorType {
        Loading,
        NoData,
        NetError;
    }

    /**
     * Loading maps to no layout and returns null. NoData and NetError inflate a new view on every
     * call.
     */
    public View getNetErrorView(ErrorType errorType) {
        View view = null;
        switch (errorType) {
            case Loading:
                break;
            case NoData:
                view = View.inflate(getContext(), R.layout.layout_view_no_data, null);
                break;
            case NetError:
                view = View.inflate(getContext(), R.layout.layout_view_net_error, null);
                // The overlay is hidden before the listener runs, so a listener that calls
                // showRetryView again ends up with a fresh error view.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CLoadingLayout.this.hideRetryView();
                        if (CLoadingLayout.this.retryListener != null) CLoadingLayout.this.retryListener.onClick(v);
                    }
                });
                break;
        }
        return view;
    }

    public void setRetryListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    /**
     * Adds to whatever the container already holds; nothing is removed here, so only a hide call
     * clears earlier state views.
     */
    private void showView(ErrorType errorType) {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.addView(getNetErrorView(errorType), new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            isShowing = true;
        }
    }

    private void hideView() {
        if (errorView != null) {
            errorView.removeAllViews();
            errorView.setVisibility(View.GONE);
            isShowing = false;
        }
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Intentionally empty: this layout has no visual for the loading state.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
        hideView();
    }

    @Override
    public void showRetryView() {
        showView(ErrorType.NetError);
    }

    @Override
    public void hideRetryView() {
        hideView();
    }

    /**
     * The message is not used; any error shows the same tappable network-error view as retry.
     */
    @Override
    public void showErrorView(String msg) {
        showView(ErrorType.NetError);
    }

    @Override
    public void showNoDataView() {
        showView(ErrorType.NoData);
    }

    @Override
    public void hideNoDataView() {
        hideView();
    }

    @Override
    public void hideAllMaskView() {
        hideView();
    }
}

/*
 * Defines lifecycle callbacks for custom views and walks a view tree to deliver one event to each
 * implementing view. Each static helper maps its event to a code from 0 to 4, and dispatch
 * recurses depth first through ViewGroup children.
 */
package com.lanlerex.framework.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * A custom view that follows its screen's lifecycle. The static methods hand a lifecycle event to
 * every such view under a root (which may be null).
 */
public interface BaseView {

    void onResume();

    void onPause();

    void onDestroy();

    void onShow();

    void onHide();

    static void resumeCustomView(View root) {
        dispatch(root, 0);
    }

    static void pauseCustomView(View root) {
        dispatch(root, 1);
    }

    static void destroyCustomView(View root) {
        dispatch(root, 2);
    }

    static void onShowCustomView(View root) {
        dispatch(root, 3);
    }

    static void onHideCustomView(View root) {
        dispatch(root, 4);
    }

    /**
     * The view itself is called before its children, so a view that is both a BaseView and a
     * ViewGroup gets the event and then passes it down. Any code other than 0 to 3 goes to onHide.
     */
    static void dispatch(View view, int event) {
        if (view instanceof BaseView) {
            BaseView baseView = (BaseView) view;
            switch (event) {
                case 0: baseView.onResume(); break;
                case 1: baseView.onPause(); break;
                case 2: baseView.onDestroy(); break;
                case 3: baseView.onShow(); break;
                default: baseView.onHide(); break;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatch(group.getChildAt(i), event);
            }
        }
    }
}

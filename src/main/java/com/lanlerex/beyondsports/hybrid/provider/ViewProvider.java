/*
 * Supplies the container's page views: a NoNavMenu as the navigation menu and a PullHeaderView as
 * the web content view. The title bar, toolbar, tool menu and pull header factories return null.
 */
package com.lanlerex.beyondsports.hybrid.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5ToolBarView;
import com.alipay.mobile.nebula.view.H5ToolMenuView;
import com.alipay.mobile.nebula.view.H5WebContentView;
import com.lanlerex.beyondsports.hybrid.view.NoNavMenu;
import com.lanlerex.beyondsports.hybrid.view.PullHeaderView;

public class ViewProvider implements H5ViewProvider {
    private Context context;


    public ViewProvider(Context context) {
        this.context = context;
    }

    @Override
    public H5TitleView createTitleView(Context context) {
        return null;
    }

    @Override
    public H5ToolBarView createToolView(Context context) {
        return null;
    }

    @Override
    public H5ToolMenuView createToolMenuView() {
        return null;
    }

    /**
     * Each call returns a fresh NoNavMenu instance.
     */
    @Override
    public H5NavMenuView createNavMenu() {
        return new NoNavMenu();
    }

    @Override
    public H5PullHeaderView createPullHeaderView(Context context, ViewGroup scrollView) {
        return null;
    }

    @Override
    public H5WebContentView createWebContentView(Context context) {
        // A new PullHeaderView is built on each call, from the context the container passes in.
        return new PullHeaderView(context);
    }
}

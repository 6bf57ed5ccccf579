/*
 * Stand-in for the H5 container API: the container activity that H5Service.startPage opens. It shows the
 * page under the title bar the H5ViewProvider makes (if any), then has the page apply its parameters (which
 * loads it), keeps that bar's title and loading in step with the page ("sp" = "NO" hides the loading), and
 * takes back and close: h5ToolbarBack (also the back key) goes back in the page's history or exits the page,
 * h5ToolbarClose exits it; the page finishes the activity as it exits and is released with it. It hosts the
 * page without fragments.
 */
package com.alipay.mobile.nebulacore.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebulacore.api.NebulaService;
import com.lanlerex.beyondsports.hybrid.h5page.AlisH5PageImpl;

public class H5Activity extends Activity {
    private AlisH5PageImpl page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);
        page = (AlisH5PageImpl) NebulaService.getInstance().createPage(this, bundle);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        H5ViewProvider viewProvider = (H5ViewProvider) H5Utils.getProvider(H5ViewProvider.class.getName());
        final H5TitleView titleView = viewProvider != null ? viewProvider.createTitleView(this) : null;
        if (titleView != null) {
            titleView.setH5Page(page);
            page.setH5TitleBar(titleView);
            root.addView(titleView.getContentView(), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(page.getContentView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        final boolean showProgress = !"NO".equals(params.getString("sp"));
        page.getPluginManager().register(new H5SimplePlugin() {
            @Override
            public void onPrepare(H5EventFilter filter) {
                filter.addAction("h5PageReceivedTitle");
                filter.addAction("h5PageStarted");
                filter.addAction("h5PageFinished");
                filter.addAction("h5ToolbarBack");
                filter.addAction("h5ToolbarClose");
            }

            @Override
            public boolean handleEvent(H5Event event, H5BridgeContext context) {
                switch (event.getAction()) {
                    case "h5ToolbarBack":
                        if (page.getWebView().canGoBack()) {
                            page.getWebView().goBack();
                        } else {
                            page.exitPage();
                        }
                        return true;
                    case "h5ToolbarClose":
                        page.exitPage();
                        return true;
                    case "h5PageReceivedTitle":
                        if (titleView != null) {
                            titleView.setTitle(H5Utils.getString(event.getParam(), "title"));
                        }
                        return false;
                    default:
                        if (titleView != null) {
                            titleView.showTitleLoading(showProgress && "h5PageStarted".equals(event.getAction()));
                        }
                        return false;
                }
            }
        });
        page.applyParams();
    }

    /** No fragment is removed: the page is the activity's only one, so the activity finishes. */
    public H5FragmentManager getH5FragmentManager() {
        return (fragment, params, tabScene) -> false;
    }

    @Override
    protected void onDestroy() {
        page.onRelease();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        page.sendEvent("h5ToolbarBack", null);
    }
}

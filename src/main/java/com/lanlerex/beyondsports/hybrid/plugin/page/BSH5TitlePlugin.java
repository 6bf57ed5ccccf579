/*
 * Relays page lifecycle and toolbar events from the H5 container to a BSH5TitleView, so the native
 * title bar follows the web page. onPrepare subscribes to the actions, and handleEvent maps each
 * one to one or two view calls. Where an action needs data, handleEvent reads the title, show flag
 * or progress from the event parameters. The event is then always handed to the superclass, so
 * this plugin updates the view without consuming anything.
 */
package com.lanlerex.beyondsports.hybrid.plugin.page;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.lanlerex.framework.util.StringUtil;

public class BSH5TitlePlugin extends H5SimplePlugin {
    /**
     * Set once by the constructor; when it is null, handleEvent skips all mapping and only defers
     * to the superclass.
     */
    private BSH5TitleView titleView;

    public BSH5TitlePlugin(BSH5TitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Every action registered here needs a matching case in handleEvent, or the event arrives
        // and nothing happens.
        super.onPrepare(filter);
        filter.addAction("h5PageReceivedTitle");
        filter.addAction("h5PageStarted");
        filter.addAction("h5PageFinished");
        filter.addAction("showTitleLoading");
        filter.addAction("hideTitleLoading");
        filter.addAction("showBackButton");
        filter.addAction("hideBackButton");
        filter.addAction("h5PageShowClose");
        filter.addAction("h5PageProgress");
        filter.addAction("h5ToolbarBack");
        filter.addAction("h5ToolbarClose");
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if (StringUtil.isEmpty(action) || titleView == null) {
            return super.handleEvent(event, context);
        }
        switch (action) {
            case "h5PageReceivedTitle": {
                // An empty or missing title leaves the current title in place rather than blanking
                // it.
                String title = H5Utils.getString(event.getParam(), "title");
                if (!StringUtil.isEmpty(title)) {
                    titleView.setTitle(title);
                }
                break;
            }
            case "h5PageStarted":
                titleView.showTitleLoading(true);
                break;
            case "h5PageFinished":
                titleView.showTitleLoading(false);
                titleView.onH5PageFinished();
                break;
            case "showTitleLoading":
                titleView.showTitleLoading(true);
                break;
            case "hideTitleLoading":
                titleView.showTitleLoading(false);
                break;
            case "showBackButton":
                titleView.showBackButton(true);
                break;
            case "hideBackButton":
                titleView.showBackButton(false);
                break;
            case "h5PageShowClose":
                // Defaults to false, so an event without a show parameter hides the close button.
                boolean show = H5Utils.getBoolean(event.getParam(), "show", false);
                titleView.showCloseButton(show);
                break;
            case "h5PageProgress":
                int progress = H5Utils.getInt(event.getParam(), "progress");
                titleView.setTitleLoadingProgress(progress);
                break;
            case "h5ToolbarBack":
                titleView.setToolBarBack();
                break;
            case "h5ToolbarClose":
                titleView.setToolBarClose();
                break;
        }
        // Reached for every action, including unmatched ones, so the superclass decides the return
        // value in all cases.
        return super.handleEvent(event, context);
    }

}

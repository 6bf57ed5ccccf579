/*
 * Loads a paged list of drawer items for one page id into a DrawerListAdapter, and handles
 * favoriting the matches shown in it. upPageList serves both pull-to-refresh and load-more. It
 * either turns aside to fetch page navigation through upPageNavInfo, which hands the result to
 * HomeActivity, or requests the next list page and sends the response to the adapter, the activity
 * title and the refresh or load-more indicator. The paging cursor (current and total) is shared
 * between calls and their asynchronous callbacks, and the static needRefreshNav flag in
 * HomeFragmentPresenter is shared with the home screen. setDrawersAdapter must be called before
 * any result can be shown, because a null adapter drops the items silently.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.PageListInfo;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.model.usecase.PageInfoUseCase;
import com.lanlerex.beyondsports.model.usecase.UserInfoUseCase;
import com.lanlerex.beyondsports.ui.activity.DrawersListActivity;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.ui.adapter.DrawerListAdapter;
import com.lanlerex.beyondsports.util.DataProcessUtil;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.beyondsports.util.MatchItemCache;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawersListFragmentPresenter extends Basepresenter {

    PageInfoUseCase pageInfoUseCase;
    UserInfoUseCase userInfoUseCase;

    /**
     * Set only from the saved state in initialize. While it is empty, upPageList requests
     * navigation instead of a list page.
     */
    private String pageId;
    private DrawerListAdapter drawersAdapter;

    // next page to request and the total page count
    private int current = 1;
    private int total = 2;

    @Inject
    public DrawersListFragmentPresenter(Navigator navigator,
                                        PageInfoUseCase pageInfoUseCase,
                                        UserInfoUseCase userInfoUseCase) {
        super(navigator);
        this.pageInfoUseCase = pageInfoUseCase;
        this.userInfoUseCase = userInfoUseCase;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        if (savedInstanceState != null) {
            this.pageId = savedInstanceState.getString("page_id");
        }
    }


    public void upPageList(boolean isRefresh) {
        // When navigation is flagged stale on home, or there is no page id, only navigation is
        // requested in this call and no list page is loaded.
        if ((HomeFragmentPresenter.isNeedRefreshNav() && App.getTopActivity() instanceof HomeActivity)
                || StringUtil.isEmpty(pageId)) {
            upPageNavInfo(isRefresh);
            return;
        }
        // A refresh restarts paging, and total goes back to 2 so that page 1 passes the check
        // below before a real total is known from a response.
        if (isRefresh) {
            current = 1;
            total = 2;
        }
        // Example: with total 3, requesting page 3 leaves current at 4, so the next load-more
        // stops here with a toast and sends no request.
        if (current > total) {
            ToastUtilEx.showToast("暂无更多数据");
            loadingMore(false);
            return;
        }
        // current is post-incremented as the request is sent, so by the time the response arrives
        // it already names the following page. It is restored if the request fails.
        final int requestPage = current++;
        pageInfoUseCase.getPageList(pageId, requestPage, new CBaseSubscriber<PageListInfo>() {
            @Override
            public void onResponse(PageListInfo pageListInfo) {
                if (pageListInfo == null || pageListInfo.items == null || pageListInfo.items.size() < 1) {
                    closeRefreshing(isRefresh);
                    showPageNoData();
                    return;
                }
                pageListInfo.items = DataProcessUtil.processPageList(pageListInfo.items);
                closeRefreshing(isRefresh);
                // On refresh the items replace the adapter contents; on load-more (isInsert true)
                // they are appended.
                upDateAdapter(pageListInfo.items, !isRefresh);
                if (isRefresh) {
                    upDataTitle(pageListInfo);
                }

                // Without paging info the total is unknown, so further load-more is switched off
                // and total keeps its previous value.
                if (pageListInfo.page == null) {
                    loadMoreEnabled(false);
                    return;
                }
                // current already names the next page at this point, so more loading stays enabled
                // only while it does not exceed the server total.
                total = pageListInfo.page.total;
                if (current > total) {
                    loadMoreEnabled(false);
                } else {
                    loadMoreEnabled(true);
                }
            }

            @Override
            public void onErrors(Throwable e) {
                super.onErrors(e);
                // The cursor is rolled back only if no other request has moved it since. Example:
                // requesting page 3 leaves current at 4, and a failure restores 3 so the same page
                // is asked for again.
                if (current == requestPage + 1) {
                    current = requestPage;
                }
                closeRefreshing(isRefresh);
                showPageError();
            }
        });
    }

    /**
     * Fetches the page navigation list, caches it and passes it to HomeActivity if that activity
     * is on top. The stale flag is cleared before the request, so upPageList calls made in the
     * meantime go on to load the list. It is set back to true on an empty result or an error, so
     * the next upPageList call tries navigation again.
     */
    public void upPageNavInfo(final boolean isRefresh) {
        HomeFragmentPresenter.setNeedRefreshNav(false);
        pageInfoUseCase.getPageNav(new CBaseSubscriber<List<PageNavInfo>>() {
            @Override
            public void onResponse(List<PageNavInfo> pageNavInfos) {
                if (pageNavInfos == null || pageNavInfos.size() <= 0) {
                    closeRefreshing(isRefresh);
                    showPageError();
                    HomeFragmentPresenter.setNeedRefreshNav(true);
                    return;
                }
                HomeFragmentPresenter.setNeedRefreshNav(false);
                JsonCache.savePageNavInfo(pageNavInfos);
                closeRefreshing(isRefresh);
                // The result goes to whichever activity is on top when the response arrives; if
                // that is not HomeActivity, the cached copy is the only effect.
                Activity activity = App.getTopActivity();
                if (activity != null && activity instanceof HomeActivity) {
                    ((HomeActivity) activity).upDataUI(pageNavInfos);
                }
            }

            @Override
            public void onErrors(Throwable e) {
                super.onErrors(e);
                closeRefreshing(isRefresh);
                showPageError();
                HomeFragmentPresenter.setNeedRefreshNav(true);
            }
        });
    }

    /**
     * A null or empty list and a missing adapter are ignored, so an empty page never clears items
     * already shown.
     */
    public void upDateAdapter(List<DrawerInfo> drawerInfos, boolean isInsert) {
        if (drawersAdapter != null && drawerInfos != null && drawerInfos.size() > 0) {
            if (isInsert) {
                drawersAdapter.insertAll(drawerInfos);
            } else {
                drawersAdapter.bind(drawerInfos);
            }
        }
    }

    /**
     * The title is pushed only when the page has a non-empty name and a DrawersListActivity is the
     * top activity.
     */
    public void upDataTitle(PageListInfo pageListInfo) {
        if (pageListInfo == null || StringUtil.isEmpty(pageListInfo.name)) {
            return;
        }
        Activity activity = App.getTopActivity();
        if (activity != null && activity instanceof DrawersListActivity) {
            ((DrawersListActivity) activity).upDataUI(pageListInfo.name);
        }
    }

    public void setDrawersAdapter(DrawerListAdapter drawersAdapter) {
        this.drawersAdapter = drawersAdapter;
    }

    public DrawerListAdapter getDrawersAdapter() {
        return drawersAdapter;
    }

    /**
     * The full-page no-data state appears only when nothing is listed yet, so an empty load-more
     * leaves the existing items on screen.
     */
    public void showPageNoData() {
        if (getDrawersAdapter() == null || getDrawersAdapter().getItemCount() <= 0) {
            showNodata();
        }
    }

    /**
     * Like showPageNoData, the retry state takes over the page only when the adapter holds no
     * items.
     */
    public void showPageError() {
        if (getDrawersAdapter() == null || getDrawersAdapter().getItemCount() <= 0) {
            showRetry();
        }
    }

    /**
     * Stops the indicator the request was started under: the pull-to-refresh spinner for a
     * refresh, otherwise the load-more footer.
     */
    public void closeRefreshing(boolean isRefresh) {
        if (isRefresh) {
            refreshing(false);
        } else {
            loadingMore(false);
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void bindViewModel(ViewDataBinding binding) {

    }

    @Override
    public void releaseViewModelComponent() {

    }

    @Override
    public void unsubscribeUseCase() {
        pageInfoUseCase.unsubscribe();
    }

    public String getPageId() {
        return pageId;
    }

    /**
     * Creates the favorite on the server, and only a successful response is handled here. The item
     * is then flagged 1, written to MatchItemCache and sent as a one-element SimpleMatchItem list
     * to the top activity when that activity is a BaseActivity.
     */
    public void subscribeMatch(final MatchItem item) {
        if (item == null) {
            return;
        }
        userInfoUseCase.getCreateFavorite(item.getId(), new CBaseSubscriber() {
            @Override
            public void onResponse(Object o) {
                if (getDrawersAdapter() != null) {
                    getDrawersAdapter().notifyDataSetChanged();
                }
                item.setFavorite(1);
                MatchItemCache.getInstance().saveItem(item);
                if (App.getTopActivity() instanceof BaseActivity) {
                    List<SimpleMatchItem> matchItems = new ArrayList<>();
                    matchItems.add(SimpleMatchItem.tranforMatchItem(item));
                    ((BaseActivity) App.getTopActivity()).upDataMatchInfos(matchItems);
                }
            }
        });

    }

    /**
     * Mirror of subscribeMatch that cancels the favorite and flags the item 0 before caching it
     * and pushing it to the top activity.
     */
    public void unSubscribeMatch(final MatchItem item) {
        if (item == null) {
            return;
        }
        userInfoUseCase.getCancelFavorite(item.getId(), new CBaseSubscriber() {
            @Override
            public void onResponse(Object o) {
                if (getDrawersAdapter() != null) {
                    getDrawersAdapter().notifyDataSetChanged();
                }
                item.setFavorite(0);
                MatchItemCache.getInstance().saveItem(item);
                if (App.getTopActivity() instanceof BaseActivity) {
                    List<SimpleMatchItem> matchItems = new ArrayList<>();
                    matchItems.add(SimpleMatchItem.tranforMatchItem(item));
                    ((BaseActivity) App.getTopActivity()).upDataMatchInfos(matchItems);
                }
            }
        });

    }
}

/*
 * Shows one channel's match list in a vertical RecyclerView with pull-to-refresh and load-more,
 * and leaves the loading and paging to the injected presenter. initView gives the adapter and the
 * refresh layout to the presenter and wires refresh, load-more and retry to presenter.upPageList
 * before starting the first refresh. Any inline video is removed before each reload and whenever
 * the fragment goes inactive.
 */
package com.lanlerex.beyondsports.ui.fragment;

import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseFragment;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.model.bean.MatchItem;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.adapter.DrawerListAdapter;
import com.lanlerex.beyondsports.ui.presenter.DrawersListFragmentPresenter;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.beyondsports.util.VideoUtil;
import com.lanlerex.beyondsports.widget.BaseLoadinglayout;
import com.lanlerex.beyondsports.widget.CLoadingLayout;
import com.lanlerex.beyondsports.widget.CSmartRefreshLayout;
import com.lanlerex.framework.presenter.Presenter;

import java.util.List;

import javax.inject.Inject;

public class DrawersListFragment extends BaseFragment {

    /**
     * Set by injectComponent; initView reads it without a null check, so injection has to happen
     * first.
     */
    @Inject
    DrawersListFragmentPresenter presenter;
    private DrawerListAdapter listAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    CSmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingLayout)
    CLoadingLayout loadingLayout;

    /**
     * The id is stored in the arguments bundle under "page_id", which Android keeps when it
     * re-creates the fragment.
     */
    public static DrawersListFragment getDrawersListFragment(String page_id) {
        DrawersListFragment fragment = new DrawersListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("page_id", page_id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.fragment_drawers_list;
    }

    @Override
    protected BaseLoadinglayout provideLoadingLayout() {
        return loadingLayout;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new DrawerListAdapter();
        recyclerView.setAdapter(listAdapter);
        //设置数据过程中绑定recyclerview和刷新框
        presenter.setDrawersAdapter(listAdapter);
        presenter.setDataRefreshView(refreshLayout);

        // Refresh reloads from the start (true) and load-more appends (false), and the video is
        // dropped first. The scroll to 0 runs only when rows exist, so the first load, with a
        // count of 0, skips it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            VideoUtil.removeVideoView();
            presenter.upPageList(true);
            if (listAdapter.getItemCount() > 0) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            VideoUtil.removeVideoView();
            presenter.upPageList(false);
        });
        // Retry goes through autoRefresh, the same path as the first load started at the end of
        // initView, which must stay after these listeners are set.
        loadingLayout.setRetryListener(v -> refreshLayout.autoRefresh());

        //autoRefresh
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page id with false on resume and with true on pause, so each visible stretch
        // gets a matching pair of calls.
        UMCountUtil.indexChannel(getActivity(), presenter.getPageId(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMCountUtil.indexChannel(getActivity(), presenter.getPageId(), true);
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // Removes any video so it does not keep playing while this tab is hidden.
        VideoUtil.removeVideoView();
    }

    @Override
    public boolean onKeyDownBack() {
        // The VideoUtil result is returned unchanged, so the video decides whether back is
        // consumed here.
        return VideoUtil.onKeyDownBack();
    }

    /***
     * 全局更新数据
     * @param matchItemSimpleInfoList
     */
    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> matchItemSimpleInfoList) {
        // The list argument is not read; the adapter only redraws from the data it already holds.
        if (presenter != null && presenter.getDrawersAdapter() != null) {
            presenter.getDrawersAdapter().notifyDataSetChanged();
        }
    }

    /***
     * 更新订阅事件
     * @param item
     * @param isSubscribe
     */
    @Override
    public void subscribeMatchInfo(MatchItem item, boolean isSubscribe) {
        // A presenter that is still null makes this a no-op.
        if (presenter != null) {
            if (isSubscribe) {
                presenter.subscribeMatch(item);
            } else {
                presenter.unSubscribeMatch(item);
            }
        }
    }

    /*****
     * 判断是否还显示播放框
     */
    private void videoScrolled() {
        // Acts only while a video shows. The rect is read after getVideoViewGlobalVisible returns,
        // and the video is removed if that call returns false or rect.top is at or above the top
        // edge. For example, a top of -20 or 0 removes it, while a top of 150 keeps it playing.
        boolean videoShow = VideoUtil.isVideoShow();
        Log.i("DrawersListFragment", "isShowVideo--->" + videoShow);
        if (videoShow) {
            Rect rect = new Rect();
            boolean videoViewGlobalVisible = VideoUtil.getVideoViewGlobalVisible(rect);
            Log.i("DrawersListFragment", "Rect--->" + rect.toString());
            if (!videoViewGlobalVisible) {
                VideoUtil.removeVideoView();
            } else {
                if (rect.bottom < 0) {
                    Log.i("DrawersListFragment", "removeAndPause--->");
                    VideoUtil.removeVideoView();
                } else if (rect.top <= 0) {
                    VideoUtil.removeVideoView();
                } else {
                    //继续播放
                }
            }
        }
    }

    @Override
    public void injectComponent() {
        // Builds the activity component from the app component plus the activity module and
        // injects the presenter field.
        ActivityComponent activityComponent = getAppComponent().plus(getActivityModule());
        activityComponent.inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        // No data binding is used; views come from the @BindView fields.
        return null;
    }
}

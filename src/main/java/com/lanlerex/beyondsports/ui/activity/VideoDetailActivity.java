/*
 * Shows a live video player above a vertical list. The launching uri supplies a live_id and an
 * optional title, and the live_id is passed to the injected presenter; the list adapter is also
 * handed to that presenter. A "ChangeVideoDetailInfo" event on RxBus swaps the item being played,
 * and showFullView and hideFullView switch between the full-screen container and the normal
 * layout. VideoUtil.removeVideoView runs whenever the screen pauses or a new item is bound.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.di.components.ActivityComponent;
import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.model.bean.SimpleMatchItem;
import com.lanlerex.beyondsports.ui.adapter.DrawerListAdapter;
import com.lanlerex.beyondsports.ui.presenter.VideoDetailActivityPresenter;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.beyondsports.util.VideoUtil;
import com.lanlerex.beyondsports.widget.DrawerVideoView;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

import thirdparty.hwangjr.rxbus.RxBus;
import thirdparty.hwangjr.rxbus.annotation.Subscribe;
import thirdparty.hwangjr.rxbus.annotation.Tag;
import thirdparty.hwangjr.rxbus.thread.EventThread;

/**
 * <pre>
 *     desc  : 视频播放
 * </pre>
 */
public class VideoDetailActivity extends BaseActivity{

    @Inject
    VideoDetailActivityPresenter presenter;

    @BindView(R.id.video_view)
    DrawerVideoView videoView;
    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;
    private DrawerListAdapter listAdapter;
    @BindView(R.id.full_video)
    FrameLayout fullView;
    @BindView(R.id.lin_show_view)
    LinearLayout showView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads recyclerView, a bound field that is null until this runs.
        ButterKnife.bind(this);
        TitleBarUtil.setTitle(this, "直播");
        initView();
        initData();
        RxBus.get().register(this);
    }

    public void initView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter=new DrawerListAdapter();
        recyclerView.setAdapter(listAdapter);
        // The same adapter instance is set on the list and given to the presenter, so whatever the
        // presenter puts into it appears in the list.
        presenter.setDrawersAdapter(listAdapter);
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_video_detail);
    }

    @Override
    public void handleIntentUri(Uri uri) {
        super.handleIntentUri(uri);
        // A null uri leaves the presenter uninitialized.
        if (uri!=null){
            String iLiveId = uri.getQueryParameter("live_id");
            Bundle bundle = new Bundle();
            // An empty or absent live_id leaves that key out, so the presenter still gets a
            // bundle, possibly an empty one.
            if (!StringUtil.isEmpty(iLiveId)) {
                bundle.putString("live_id", iLiveId);
            }
            String title = uri.getQueryParameter("title");
            // Only a non-empty title is applied to the title bar.
            if (!StringUtil.isEmpty(title)){
                TitleBarUtil.setActivityTitle(this,title);
            }
            getPresenter().initialize(bundle);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the video view whenever the screen leaves the foreground.
        VideoUtil.removeVideoView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("ChangeVideoDetailInfo")}, thread = EventThread.MAIN_THREAD)
    public void upVideoInfo(DrawerVideoInfo videoInfoTemp) {
        // A null item, or a screen whose views are no longer bound, ignores the event.
        if (videoInfoTemp == null || videoView == null) {
            return;
        }
        // The current video view is removed before the new item is bound.
        VideoUtil.removeVideoView();
        videoView.bindData(videoInfoTemp);
    }

    @Override
    public void upDataMatchInfos(List<SimpleMatchItem> matchInfos) {

    }

    @Override
    public FrameLayout showFullView() {
        // Returns the full-screen container with the normal content hidden, so the caller can
        // place the player in it.
        fullView.setVisibility(View.VISIBLE);
        showView.setVisibility(View.GONE);
        return fullView;
    }

    @Override
    public FrameLayout hideFullView() {
        // Each visibility is changed only when it differs, and the same container is returned
        // either way.
        if (fullView.getVisibility() == View.VISIBLE) {
            fullView.setVisibility(View.GONE);
        }
        if (showView.getVisibility() == View.GONE) {
            showView.setVisibility(View.VISIBLE);
        }
        return fullView;
    }

    @Override
    public void injectComponent() {
        // Fills the presenter field, which initView and handleIntentUri both use, so this must run
        // before either of them.
        ActivityComponent activityComponent = getAppComponent().plus(getActivityModule());
        activityComponent.inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }
}

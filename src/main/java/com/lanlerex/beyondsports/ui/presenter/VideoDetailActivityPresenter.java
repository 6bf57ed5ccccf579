/*
 * Loads a live show and feeds it to the video player and the side drawer. On initialize it reads
 * "live_id" from the given Bundle and, if the id is present, fetches the show through
 * LeagueUseCase. The reply becomes a DrawerVideoInfo posted on RxBus under
 * "ChangeVideoDetailInfo", and also drawer entries given to the DrawerListAdapter. The adapter
 * must be set with setDrawersAdapter before the reply arrives, or the drawer is not filled. This
 * presenter has no view model, so its binding hooks do nothing.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.model.bean.DrawerInfo;
import com.lanlerex.beyondsports.model.bean.DrawerVideoInfo;
import com.lanlerex.beyondsports.model.bean.LiveDetail;
import com.lanlerex.beyondsports.model.bean.MatchItemDetail;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.model.usecase.LeagueUseCase;
import com.lanlerex.beyondsports.ui.adapter.DrawerListAdapter;
import com.lanlerex.beyondsports.util.DataProcessUtil;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import java.util.List;

import javax.inject.Inject;

import thirdparty.hwangjr.rxbus.RxBus;

public class VideoDetailActivityPresenter extends Basepresenter {

    LeagueUseCase leagueUseCase;

    private DrawerListAdapter listAdapter;

    @Inject
    public VideoDetailActivityPresenter(Navigator navigator, LeagueUseCase leagueUseCase) {
        super(navigator);
        this.leagueUseCase = leagueUseCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Nothing is loaded when the Bundle is null or lacks a non-empty live_id.
        if (savedInstanceState != null) {
            String live_id = savedInstanceState.getString("live_id", "");
            if (!StringUtil.isEmpty(live_id)) {
                leagueUseCase.getLiveShow(live_id, new CBaseSubscriber<LiveDetail>() {
                    @Override
                    public void onResponse(LiveDetail liveDetail) {
                        bindData(liveDetail);
                    }
                });
            }
        }
    }

    /**
     * A null detail does nothing. With a current item, the first highlight is marked selected and
     * its thumbnail, id and title are posted. If there is no highlight, or its thumbnail is empty, the
     * current item's thumbnail is used instead.
     */
    private void bindData(LiveDetail liveDetail) {
        if (liveDetail != null) {
            if (liveDetail.getCurrent() != null) {
                List<MatchItemDetail.HighLights> lights = liveDetail.getCurrent().getHighlightslist_videos();
                DrawerVideoInfo videoInfo = new DrawerVideoInfo();
                if(lights!=null&&lights.size()>0){
                    MatchItemDetail.HighLights light = lights.get(0);
                    videoInfo.cover_image_url = light.getBig_thumbnail();
                    videoInfo.video_youku_id = light.getId();
                    videoInfo.main_title = light.getTitle();
                    light.setSelected(true);
                }
                if (StringUtil.isEmpty(videoInfo.cover_image_url)) {
                    videoInfo.cover_image_url = liveDetail.getCurrent().getBig_thumbnail();
                }
                // The posted video is always marked as not VIP.
                videoInfo.is_vip = false;
                RxBus.get().post("ChangeVideoDetailInfo", videoInfo);
            }

            // The drawer lists are refreshed even when the detail has no current item.
            upVideoDetailLists(liveDetail);
        }
    }

    public void upVideoDetailLists(LiveDetail liveDetail) {
        // The adapter keeps its old contents when no adapter is set, or when the processed list is
        // null or empty.
        List<DrawerInfo> infos = DataProcessUtil.processVideoDetailLists(liveDetail);
        if (listAdapter != null && infos != null && infos.size() > 0) {
            listAdapter.bind(infos);
        }
    }

    public void setDrawersAdapter(DrawerListAdapter listAdapter){
        this.listAdapter=listAdapter;
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding) {

    }

    @Override
    public void releaseViewModelComponent() {

    }

    @Override
    public void unsubscribeUseCase() {
        leagueUseCase.unsubscribe();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}

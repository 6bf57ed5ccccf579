/*
 * Issues league requests: the navigation list for a league and the detail of a live show. Each
 * request has a builder that returns the service Observable and a wrapper that passes it, with the
 * caller's subscriber, to the inherited execute. Both put the API version from Config ahead of the
 * given id.
 */
package com.lanlerex.beyondsports.model.usecase;

import com.lanlerex.beyondsports.model.bean.LiveDetail;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.service.LeagueService;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.model.domain.interactor.BaseSubscriber;
import com.lanlerex.framework.model.domain.interactor.UseCase;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;

public class LeagueUseCase extends UseCase<LeagueService> {

    @Inject public LeagueUseCase(Http http, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Retrofit retrofit) {
        super(http, threadExecutor, postExecutionThread, retrofit);
    }

    @Override protected Observable buildUseCaseObservable() {
        return null;
    }

    public Observable getNavInfoService(String leagueId) {
        return getService().getLeagueNav(Config.getApiVersion(), leagueId);
    }

    /**
     * If the subscriber is a CBaseSubscriber, an empty or null list shows its no-data view before
     * onResponse is called.
     */
    public void getNavInfo(String leagueId, BaseSubscriber<List<PageNavInfo>> subscriber) {
        super.execute(getNavInfoService(leagueId), subscriber);
    }

    public Observable getLiveShowService(String liveId) {
        return getService().getLiveShow(Config.getApiVersion(), liveId);
    }

    /**
     * The id is passed through unchanged, with no null or empty check here.
     */
    public void getLiveShow(String liveId, BaseSubscriber<LiveDetail> subscriber) {
        super.execute(getLiveShowService(liveId), subscriber);
    }
}

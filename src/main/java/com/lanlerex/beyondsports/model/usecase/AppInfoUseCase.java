/*
 * Exposes two app-level requests, update info and settings, on the service that UseCase supplies.
 * Each request is split into a method that builds the Observable and one that passes it, with a
 * subscriber, to the inherited execute. Callers can therefore subscribe to the Observable
 * themselves or let the base class run it. Every request sends the current API version from
 * Config.
 */
package com.lanlerex.beyondsports.model.usecase;

import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.beyondsports.model.bean.UpdateInfo;
import com.lanlerex.beyondsports.model.service.AppInfoService;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.model.domain.interactor.BaseSubscriber;
import com.lanlerex.framework.model.domain.interactor.UseCase;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * App信息相关的网络类
 */
public class AppInfoUseCase extends UseCase<AppInfoService> {

    @Inject public AppInfoUseCase(Http http, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Retrofit retrofit) {
        super(http, threadExecutor, postExecutionThread, retrofit);
    }

    @Override protected Observable buildUseCaseObservable() {
        return null;
    }

    /******************************************************************** 获取版本 ********************************************************************/
    public Observable getUpdateInfoService() {
        return getService().getAppVersion(Config.getApiVersion());
    }

    /**
     * The subscriber's type parameter states the expected payload, but the Observable is raw, so
     * the match is not checked at compile time.
     */
    public void getUpdateInfo(BaseSubscriber<UpdateInfo> subscriber) {
        super.execute(getUpdateInfoService(), subscriber);
    }

    /******************************************************************** 获取设置信息 ********************************************************************/
    public Observable getSettingService() {
        // Besides the API version, the settings request sends the stored settings MD5 read from
        // JsonCache at call time.
        return getService().getSetting(Config.getApiVersion(), JsonCache.getSettingInfoMd5());
    }

    public void getSettingInfo(BaseSubscriber<Setting> subscriber) {
        super.execute(getSettingService(), subscriber);
    }
}

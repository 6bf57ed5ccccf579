/*
 * Issues user requests: profile info, adding and removing a favorite, and phone number
 * verification. Here the Observable builders are private, so callers can start a request only
 * through the public wrappers, which hand it to the inherited execute. Every request leads with
 * the API version from Config.
 */
package com.lanlerex.beyondsports.model.usecase;

import com.lanlerex.beyondsports.model.bean.VerifyResult;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.model.service.UserService;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.model.domain.interactor.BaseSubscriber;
import com.lanlerex.framework.model.domain.interactor.UseCase;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;

public class UserInfoUseCase extends UseCase<UserService> {

    @Inject public UserInfoUseCase(Http http, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Retrofit retrofit) {
        super(http, threadExecutor, postExecutionThread, retrofit);
    }

    @Override protected Observable buildUseCaseObservable() {
        return null;
    }

    /******************************************************************** 获取基础信息 ********************************************************************/
    private Observable getUserInfoService() {
        return getService().getUserInfo(Config.getApiVersion());
    }

    /**
     * The subscriber is typed for VipUserInfo, but the Observable is raw, so the payload type is
     * not checked at compile time.
     */
    public void getUserInfo(BaseSubscriber<VipUserInfo> subscriber) {
        super.execute(getUserInfoService(), subscriber);
    }

    private Observable getCreateFavoriteService(String itemId) {
        return getService().createFavorite(Config.getApiVersion(), itemId);
    }

    /**
     * Takes a raw BaseSubscriber, so the payload type is unchecked; with a CBaseSubscriber, a null
     * payload shows the no-data view before onResponse.
     */
    public void getCreateFavorite(String itemId, BaseSubscriber subscriber) {
        super.execute(getCreateFavoriteService(itemId), subscriber);
    }

    private Observable getCancelFavoriteService(String itemId) {
        return getService().cancelFavorite(Config.getApiVersion(), itemId);
    }

    /**
     * Mirrors the create call with the same item id, raw subscriber and unchecked payload type.
     */
    public void getCancelFavorite(String itemId, BaseSubscriber subscriber) {
        super.execute(getCancelFavoriteService(itemId), subscriber);
    }

    private Observable getVerifyMobileService(String mobile) {
        return getService().verifyPhoneNumber(Config.getApiVersion(), mobile);
    }

    /**
     * The number is forwarded as given, with no format check here; the VerifyResult comes back
     * through the subscriber.
     */
    public void verifyMobile(String mobile, BaseSubscriber<VerifyResult> subscriber) {
        super.execute(getVerifyMobileService(mobile), subscriber);
    }
}

/*
 * Issues page requests: the home navigation list and one page of a page's list. As in the other
 * use cases, a builder returns the service Observable and a wrapper hands it with a subscriber to
 * the inherited execute. The API version from Config leads each request.
 */
package com.lanlerex.beyondsports.model.usecase;

import com.lanlerex.beyondsports.model.bean.PageListInfo;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.service.PageInfoService;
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

public class PageInfoUseCase extends UseCase<PageInfoService> {

    @Inject public PageInfoUseCase(Http http, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Retrofit retrofit) {
        super(http, threadExecutor, postExecutionThread, retrofit);
    }

    @Override protected Observable buildUseCaseObservable() {
        return null;
    }

    /******************************************************************** 首页导航 ********************************************************************/
    public Observable getPageNavService() {
        return getService().getPageNav(Config.getApiVersion());
    }

    /**
     * With a CBaseSubscriber, an empty navigation list shows the no-data view.
     */
    public void getPageNav(BaseSubscriber<List<PageNavInfo>> subscriber) {
        super.execute(getPageNavService(), subscriber);
    }

    /******************************************************************** 页面 ********************************************************************/
    public Observable getPageListService(String id, int page) {
        // id and page are forwarded unchanged; any page numbering is left to the service.
        return getService().getPageList(Config.getApiVersion(), id, page);
    }

    public void getPageList(String id, int page, BaseSubscriber<PageListInfo> subscriber) {
        super.execute(getPageListService(id, page), subscriber);
    }
}

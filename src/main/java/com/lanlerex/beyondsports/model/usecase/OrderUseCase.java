/*
 * Wraps order requests: a paged order list, the VIP purchase list and order creation. Build
 * methods return the service Observable, and each public wrapper passes it with a subscriber to
 * the inherited execute. The unicom flavor changes the platform value for the VIP list and the
 * payment channel for new orders. FlavorUtils is read again on each call.
 */
package com.lanlerex.beyondsports.model.usecase;

import com.lanlerex.beyondsports.model.bean.BuyVipMsg;
import com.lanlerex.beyondsports.model.bean.CreateOrder;
import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.beyondsports.model.bean.PageListResponse;
import com.lanlerex.beyondsports.model.service.OrderService;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.beyondsports.util.FlavorUtils;
import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.model.domain.interactor.BaseSubscriber;
import com.lanlerex.framework.model.domain.interactor.UseCase;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;

public class OrderUseCase extends UseCase<OrderService> {

    @Inject public OrderUseCase(Http http, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Retrofit retrofit) {
        super(http, threadExecutor, postExecutionThread, retrofit);
    }

    @Override protected Observable buildUseCaseObservable() {
        return null;
    }

    public Observable getOrderListService(int page, int limit) {
        return getService().getUserOrderList(Config.getApiVersion(), page, limit);
    }

    /**
     * page and limit go to the service as given, with no range check.
     */
    public void getOrderList(int page, int limit, BaseSubscriber<PageListResponse<Order>> subscriber) {
        super.execute(getOrderListService(page, limit), subscriber);
    }

    public Observable getBuyVipService() {
        // Sends "unicom" in the unicom flavor, otherwise "android".
        return getService().getBuyVipList(Config.getApiVersion(), FlavorUtils.isUnicom() ? "unicom" : "android");
    }

    public void getBuyVipMsg(BaseSubscriber<PageListResponse<BuyVipMsg>> subscriber) {
        super.execute(getBuyVipService(), subscriber);
    }

    public Observable getCreatOrderService(String product_no, int actually_price, String buyer_ip) {
        // The channel is "unicom" in the unicom flavor, otherwise "alipay". The price is sent as
        // its decimal string, so 1800 becomes "1800", and the remaining fields are fixed values.
        return getService().creatOrder(Config.getApiVersion(), FlavorUtils.isUnicom() ? "unicom" : "alipay", product_no,
                String.valueOf(actually_price), "mobile_sdk", buyer_ip, "http://www.shop.example");
    }

    public void getcreatOrder(String product_no, int actually_price, String buyer_ip, BaseSubscriber<CreateOrder> subscriber) {
        super.execute(getCreatOrderService(product_no, actually_price, buyer_ip), subscriber);
    }

}

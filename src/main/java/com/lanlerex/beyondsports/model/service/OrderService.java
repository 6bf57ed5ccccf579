/*
 * Retrofit endpoints for the order flow; each takes its {version} path segment from the first
 * argument. One lists products per market. One creates an order by posting six form fields
 * (gateway, product number, price, platform, buyer IP, redirect URL) as a URL-encoded body. One
 * pages through the user's orders; page and limit are ints, so both are always sent.
 */
package com.lanlerex.beyondsports.model.service;

import com.lanlerex.beyondsports.model.bean.BuyVipMsg;
import com.lanlerex.beyondsports.model.bean.CreateOrder;
import com.lanlerex.beyondsports.model.bean.Order;
import com.lanlerex.beyondsports.model.bean.PageListResponse;
import com.lanlerex.beyondsports.model.bean.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderService {

    /**
     * market fills the second path segment, so version "v1" with market "m" requests
     * v1/product/list/m, and the items come back wrapped in a PageListResponse.
     */
    @GET("{version}/product/list/{market}")
    Observable<Response<PageListResponse<BuyVipMsg>>> getBuyVipList(@Path("version") String version, @Path("market") String market);

    //创建订单
    @FormUrlEncoded
    @POST("{version}/order/create_pay")
    Observable<Response<CreateOrder>> creatOrder(@Path("version") String version,
                                                 @Field("gateway") String gateway,
                                                 @Field("product_no") String product_no,
                                                 @Field("actually_price") String actually_price,
                                                 @Field("plat") String plat,
                                                 @Field("buyer_ip") String buyer_ip,
                                                 @Field("redirect_url") String redirect_url);

    //用户订单列表
    @GET("{version}/order/list")
    Observable<Response<PageListResponse<Order>>> getUserOrderList(@Path("version") String version,
                                                                    @Query("page") int page,
                                                                    @Query("limit") int limit);
}

/*
 * Retrofit endpoints for the current user's details, a phone-number check, and creating or
 * cancelling a favorite. The two favorite calls return a raw Response with no typed payload.
 */
package com.lanlerex.beyondsports.model.service;

import com.lanlerex.beyondsports.model.bean.Response;
import com.lanlerex.beyondsports.model.bean.VerifyResult;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {
    @GET("{version}/user/show")
    Observable<Response<VipUserInfo>> getUserInfo(@Path("version") String version);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so it ignores any
     * path in the base URL, unlike the other methods here.
     */
    @GET("/{version}/user/ismymobile")
    Observable<Response<VerifyResult>> verifyPhoneNumber(@Path("version") String version, @Query("mobile") String mobile);

    /**
     * 创建收藏
     * **/
    @FormUrlEncoded
    @POST("{version}/user/favorite/create")
    Observable<Response> createFavorite(@Path("version") String version, @Field("item_id") String itemId);

    /**
     * 取消收藏
     * **/
    @POST("{version}/user/favorite/cancel/{itemId}")
    Observable<Response> cancelFavorite(@Path("version") String version, @Path("itemId") String itemId);
}

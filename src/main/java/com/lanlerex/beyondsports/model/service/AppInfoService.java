/*
 * Retrofit declarations, returning RxJava Observables, for the app-version check and the settings
 * list; each method's first argument fills the {version} path segment.
 */
package com.lanlerex.beyondsports.model.service;

import com.lanlerex.beyondsports.model.bean.Response;
import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.beyondsports.model.bean.UpdateInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AppInfoService {
    @GET("{version}/version/show/android")
    Observable<Response<UpdateInfo>> getAppVersion(@Path("version") String version);

    /**
     * The raw argument is sent as the cache query parameter.
     */
    @GET("{version}/setting/list")
    Observable<Response<Setting>> getSetting(@Path("version") String version,@Query("cache") String raw);
}

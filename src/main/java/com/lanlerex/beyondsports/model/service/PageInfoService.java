/*
 * Retrofit endpoints for page navigation items and for a paged list under one page id, both keyed
 * by the version path segment.
 */
package com.lanlerex.beyondsports.model.service;

import com.lanlerex.beyondsports.model.bean.PageListInfo;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.bean.Response;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PageInfoService {

    @GET("{version}/page/nav")
    Observable<Response<List<PageNavInfo>>> getPageNav(@Path("version") String version);

    /**
     * id and page go in the query string; page is an int, so it is always sent.
     */
    @GET("{version}/page/list")
    Observable<Response<PageListInfo>> getPageList(@Path("version") String version, @Query("id") String id, @Query(value = "page") int page);
}

/*
 * Retrofit endpoints for the navigation items of a league and for one live detail; each method's
 * version argument fills the {version} path segment.
 */
package com.lanlerex.beyondsports.model.service;

import com.lanlerex.beyondsports.model.bean.LiveDetail;
import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.bean.Response;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface LeagueService {

    @GET("{version}/league/nav")
    Observable<Response<List<PageNavInfo>>> getLeagueNav(@Path("version") String version, @Query("league_id") String leagueId);

    /**
     * liveId fills the {live_id} segment, which Retrofit URL-encodes as a path segment by default.
     */
    @GET("{version}/live/show/{live_id}")
    Observable<Response<LiveDetail>> getLiveShow(@Path("version") String version, @Path("live_id") String liveId);

}

/*
 * Stand-in for the player SDK's UPS (video info) client: on a thread of its own it GETs
 * <host>/ups/get.json with the request's fields as parameters, through the HTTP task it is given, parses
 * the "data" object of the JSON answer into VideoInfo and hands it to the callback with the statistics.
 */
package com.youku.upsplayer;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.youku.antitheftchain.interfaces.AntiTheftChainParam;
import com.youku.upsplayer.data.ConnectStat;
import com.youku.upsplayer.module.VideoInfo;
import com.youku.upsplayer.request.IHttpTask;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Map;

public class GetUps {
    private final IHttpTask mHttpTask;
    private String mHost;

    public GetUps(Context context, IHttpTask httpTask) {
        mHttpTask = httpTask;
    }

    /** The anti-theft key is not rebuilt: no parameter of it is sent. */
    public void setAntiTheftChainParam(AntiTheftChainParam param) {
    }

    public void setHost(String host) {
        mHost = host;
    }

    /** Host and address of the real service's pre-release machines: this client asks only the host above. */
    public void setReqHost(String reqHost) {
    }

    public void setReqIp(String reqIp) {
    }

    /** 1 plain HTTP, 3 the gateway: both go over plain HTTP here. */
    public void setUpsType(int type) {
    }

    public void getUrlInfo(PlayVideoInfo playVideoInfo, Map<String, String> params, final NetworkParameter parameter,
                           final IVideoInfoCallBack callBack) {
        StringBuilder url = new StringBuilder(mHost).append("/ups/get.json?");
        try {
            for (Field field : PlayVideoInfo.class.getFields()) {
                Object value = field.get(playVideoInfo);
                if (value != null) {
                    // the caller hands utid in already encoded
                    url.append(field.getName()).append('=')
                            .append("utid".equals(field.getName()) ? value : URLEncoder.encode(value.toString(), "UTF-8"))
                            .append('&');
                }
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8")).append('&');
            }
        } catch (IllegalAccessException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        final String request = url.substring(0, url.length() - 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConnectStat stat = new ConnectStat();
                String body = mHttpTask.getData(request, parameter, stat);
                VideoInfo videoInfo = null;
                if (stat.connect_success) {
                    try {
                        videoInfo = new Gson().fromJson(new JsonParser().parse(body).getAsJsonObject().get("data"),
                                VideoInfo.class);
                    } catch (RuntimeException e) {
                        videoInfo = null;
                    }
                    if (videoInfo == null) {
                        stat.connect_success = false;
                        stat.errMsg = "no video info in the answer";
                    }
                }
                callBack.onGetVideoInfoResult(videoInfo, stat);
            }
        }, "GetUps").start();
    }
}

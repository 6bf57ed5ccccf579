/*
 * getData makes at most one attempt per configured timeout, each on a fresh connection that the
 * finally block disconnects. Only an IOException leads to the next attempt: any HTTP answer, an
 * error status included, ends the loop and its body is returned. The ConnectStat passed in is
 * overwritten on each attempt, so after a failure it describes the last attempt.
 */
package com.youku.playersdk.data.request.service;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.youku.upsplayer.data.ConnectStat;
import com.youku.upsplayer.request.IHttpTask;
import com.youku.upsplayer.request.NetworkParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The UPS request over HTTP: a GET with the request's cookie and user agent, tried once with each timeout
 * of the list until an answer comes (once with the request's own timeouts when there is no list).
 */
public class NewHttpTask implements IHttpTask {

    /**
     * Each entry is both the connect and the read timeout, in milliseconds, for one attempt, so
     * {3000, 8000} means a 3 s try and then an 8 s try. An empty array makes no attempt, and
     * getData returns null.
     */
    private int[] mTimeouts;

    public NewHttpTask(Context context, int[] timeouts) {
        mTimeouts = timeouts;
    }

    @Override
    public String getData(String url, NetworkParameter parameter, ConnectStat stat) {
        int tries = mTimeouts != null ? mTimeouts.length : 1;
        for (int i = 0; i < tries; i++) {
            HttpURLConnection conn = null;
            long start = SystemClock.elapsedRealtime();
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(mTimeouts != null ? mTimeouts[i] : parameter.connect_timeout);
                conn.setReadTimeout(mTimeouts != null ? mTimeouts[i] : parameter.read_timeout);
                if (!TextUtils.isEmpty(parameter.cookie)) {
                    conn.setRequestProperty("Cookie", parameter.cookie);
                }
                if (!TextUtils.isEmpty(parameter.userAgent)) {
                    conn.setRequestProperty("User-Agent", parameter.userAgent);
                }
                conn.connect();
                stat.connect_time = SystemClock.elapsedRealtime() - start;
                stat.response_code = conn.getResponseCode();
                // A status of 400 or more carries its body on the error stream, which may be null;
                // in that case the loop reads nothing and an empty string is returned.
                InputStream in = stat.response_code < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                // The total time minus connect_time, so it covers fetching the status and reading
                // the body.
                stat.read_time = SystemClock.elapsedRealtime() - start - stat.connect_time;
                stat.connect_success = stat.response_code == HttpURLConnection.HTTP_OK;
                stat.errMsg = stat.connect_success ? null : "HTTP " + stat.response_code;
                return body.toString("UTF-8");
            } catch (IOException e) {
                stat.connect_success = false;
                stat.errMsg = e.toString();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return null;
    }
}

/*
 * Performs one HTTP request per call to request() on a background task, using a local cache keyed
 * by ETag, and reports the outcome through an IHttpRequestCallBack. request() copies settings from
 * the HttpIntent into fields, and the task then runs downloadUri. downloadUri first reads any
 * cached body, then picks one of three transports: YKNetwork for hosts that Utils.canUseNetworkSDK
 * accepts, the Apache client for URIs containing "/adv/", or HttpURLConnection for the rest. Each
 * transport writes into the shared fields dataString, eTag, state, responseCode, fail_reason and
 * errorData, which the task callbacks and the getters read afterwards. A 410 reply resyncs
 * Utils.TIMESTAMP and retries, and some 401 codes make onPostExecute send a logout broadcast.
 */
package com.youku.network;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import anetwork.channel.statist.StatisticData;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.log.TLog;
import com.youku.httpcommunication.Logger;
import com.youku.httpcommunication.Profile;
import com.youku.httpcommunication.Utils;
import com.youku.network.util.LogUtils;
import com.youku.usercenter.passport.api.Passport;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HttpRequestManager implements IHttpRequest {

    public static final String TAG = "HttpCommunication.HttpRequestManager";
    public static final String LOGIN_TAG = "YKLogin.HttpCommunication.HttpRequestManager";

    /**
     * These are bit flags combined with |. A 401 carrying code -301 or -310 leaves state as FAIL |
     * UNAUTHORIZED = 6. In onPostExecute, (6 & SUCCESS) is 0, while (6 & FAIL) == FAIL and (6 &
     * UNAUTHORIZED) == UNAUTHORIZED both hold.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    public static final int UNAUTHORIZED = 4;

    /**
     * These are reason strings for the user. onPostExecute compares fail_reason with
     * STATE_ERROR_WITHOUT_NETWORK to choose between onLocalLoad and onFailed.
     */
    public static final String STATE_ERROR_TIMEOUT = "网络不给力，请稍后再试。";
    public static final String STATE_ERROR_WITHOUT_NETWORK = "当前无网络连接";
    /**
     * Action of the broadcast sent through Profile.mContext when a request ends with the
     * UNAUTHORIZED bit set.
     */
    public static final String ACTION_LOGOUT = "yk_been_loginout_receiver";

    private static final String IF_NONE_MATCH = "if-None-Match";
    /**
     * Response header name. The ad path matches it case-sensitively with equals, and the YKNetwork
     * path uses it as a map key.
     */
    private static final String ETAG = "Etag";
    private static final String USER_AGENT = "User-Agent";
    private static final String COOKIE = "Cookie";
    private static final String AD_COOKIE = "ad_cookie";


    /**
     * Request target. A 410 reply replaces it with the URL returned by Utils.updateUrl before the
     * retry.
     */
    private String uri;
    /**
     * Cache key built by Utils.formatURL. It is used to look up the stored ETag, to read the
     * cached body, and later to write the new one.
     */
    private String formatUri;
    private String method = "GET";
    /**
     * Body of the latest result, shared by every transport. It may still hold the cached body read
     * before the network call, and a 304 reply leaves that body in place.
     */
    private String dataString;
    /**
     * Holds the ETag from preferences before the request, is overwritten by the response header,
     * and is saved with the body in doInBackground.
     */
    private String eTag;
    private String fail_reason;
    private String errorData;
    /**
     * Starts as FAIL. It becomes SUCCESS only on a 200, 204 or 304 reply (only 200 or 304 on the
     * ad path).
     */
    private int state = FAIL;
    private boolean isSetCookie;
    private boolean isCacheData;
    private boolean isIgnoreEtag;
    private int connect_timeout_millis;
    private int read_timout_millis;
    private int responseCode;
    private boolean isGetCookie;//是否回传Cookie
    private boolean isSaveCookie;//是否保存Cookie
    private boolean isParseErrorCode;

    private YoukuAsyncTask<Object, Integer, Object> task;
    /**
     * Snapshot of the cached body. onPostExecute compares it with the fresh body to skip a
     * duplicate onSuccess in ignore-ETag mode.
     */
    private String cacheData;
    /**
     * Set in downloadUri when the URI contains "/adv/". It selects the transport and changes the
     * emptiness rule in isLocalDataAvailable.
     */
    private boolean isAdIntent;
    private boolean IScancle = false;

    @Override
    public void setSaveCookie(boolean isSaveCookie) {
        this.isSaveCookie = isSaveCookie;
    }

    @Override
    public void setGetCookie(boolean isGetCookie) {
        this.isGetCookie = isGetCookie;
    }

    @Override
    public void setParseErrorCode(boolean isParseErrorCode) {
        this.isParseErrorCode = isParseErrorCode;
    }

    /**
     * 功能：设置请求方法
     *
     * @param method 请求方法
     */
    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Decides whether the cached dataString may back an If-None-Match header. The body must parse
     * as a JSON object. For non-ad requests, a short body containing an empty array counts as
     * empty: {"a":[]} (8 chars) gives false, while {"results":[]} (14 chars) gives true. A parse
     * failure is logged and gives false.
     */
    private boolean isLocalDataAvailable() {
        boolean isAvailable = false;
        if (null != dataString) {
            try {
                new JSONObject(dataString);
                if (isAdIntent) {
                    isAvailable = true;
                } else {
                    if (dataString.contains("[]") && dataString.length() < 10)
                        return isAvailable;
                    else
                        isAvailable = true;
                }

            } catch (Exception e) {
                TLog.loge(TAG, "", e);
            }
        }
        return isAvailable;
    }

    /**
     * 下载指定定url 内容并解析
     */
    private String downloadUri(String uri, String method, boolean setCookie) throws NullPointerException {
        /**
         * 文件缓存
         */
        if (isCacheData) {
            // The cached body is read only when an ETag is stored for formatUri or ETags are
            // ignored. In ignore-ETag mode, progress is published so the caller gets the local
            // copy before the network answers.
            formatUri = Utils.formatURL(uri, setCookie);
            eTag = Utils.getPreference(formatUri);
            TLog.logd(TAG, "#formatUri():" + formatUri + "----#eTag():" + eTag);
            if (!TextUtils.isEmpty(eTag) || isIgnoreEtag) {
                try {
                    dataString = Utils.readUrlCacheFromLocal(formatUri);
                    cacheData = dataString;
                    TLog.logd(TAG, "#dataString:isEmpty?--" + TextUtils.isEmpty(dataString) + "--isIgnoreEtag:" + isIgnoreEtag);
                    // publishProgress leads to onProgressUpdate, which calls onLocalLoad when
                    // dataString is non-empty.
                    if (isIgnoreEtag && null != task)
                        task.publishProgress(1);
                } catch (Exception e) {
                    TLog.loge(TAG, "", e);
                }
            }
        }

        /**
         * Http请求
         */
        InputStream is = null;
        // Without network, any cached dataString read above is still returned, with fail_reason
        // set to STATE_ERROR_WITHOUT_NETWORK.
        if (Utils.hasInternet()) {

            // URIs containing "/adv/" go through downloadAdUrl and the Apache client instead of
            // HttpURLConnection.
            isAdIntent = uri.contains("/adv/");
            if (!isAdIntent) {
                Utils.disableConnectionReuseIfNecessary();
                URL url = null;
                String path = null;
                try {
                    url = new URL(uri);
                    TLog.logd(TAG, "#downloadUri():" + uri);
                    // Hosts accepted by Utils.canUseNetworkSDK are handled entirely by
                    // downloadUriByNetWorkSDK, and its result is returned directly.
                    if (Utils.canUseNetworkSDK(url.getHost())) {
                        return downloadUriByNetWorkSDK(uri, method, setCookie, url);
                    }

                    path = url.getPath();
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Both timeouts come from intent extras and default to 0, which
                    // HttpURLConnection treats as no timeout.
                    conn.setReadTimeout(read_timout_millis);//设置超时时间
                    conn.setConnectTimeout(connect_timeout_millis);
                    conn.setRequestMethod(method);//设置请求方式
                    conn.setDoInput(true);

                    // If-None-Match is sent only when the cached body is usable. This way a 304
                    // reply leaves valid data in dataString.
                    if (isCacheData && isLocalDataAvailable())
                        conn.setRequestProperty(IF_NONE_MATCH, eTag);
                    if (setCookie) {
                        conn.setRequestProperty(COOKIE, Profile.getPassportCookie());
                    }
                    conn.setRequestProperty(USER_AGENT, Profile.User_Agent);
                    conn.connect();
                    responseCode = conn.getResponseCode();
                    // Replaces the stored ETag with the response header. The value is null when
                    // the server sends no Etag.
                    eTag = conn.getHeaderField(ETAG);
                    TLog.logd(TAG, "#downloadUri():" + url.getPath() + "   isCacheData:" + isCacheData + "   isLogined:" +
                            Profile.isLogined + "   isSetCookie:" + setCookie + "  eTag: " + eTag + "   response:" + responseCode);

                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        is = conn.getInputStream();
                        dataString = Utils.convertStreamToString(is);
                        state = SUCCESS;

                        JSONObject json;
                        try {
                            json = new JSONObject(dataString);
                        } catch (JSONException e) {
                            json = new JSONObject();
                        }
                        // A body that is not JSON becomes an empty JSONObject, so optString yields
                        // "". Code -309 refreshes the token through Passport but leaves state as
                        // SUCCESS.
                        String code = json.optString("code");
                        if (TextUtils.equals("-309", code)) {
                            Logger.v(TAG, "code >>> " + code);
                            Passport.refreshSToken();
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        // 204 and 304 succeed without reading a body. For 304, dataString keeps
                        // the cached copy read earlier.
                        state = SUCCESS;
                    } else if (responseCode == 410) {
                        //服务器时间不准，重新同步adjust，重新连接服务器
                        is = conn.getErrorStream();
                        // The 410 body holds the server time in seconds, and its offset from local
                        // time goes into Utils.TIMESTAMP. For example, server 5000 and local
                        // 4,900,000 ms give 5000 - 4900 = 100. The URI is then rebuilt and the
                        // whole request repeats, and its results land in the shared fields
                        // returned below.
                        double server_timestamp = Double.parseDouble(Utils.convertStreamToString(is));
                        Utils.TIMESTAMP = (long) server_timestamp - (System.currentTimeMillis() / 1000);
                        this.uri = Utils.updateUrl(this.uri, method);
                        downloadUri(this.uri, method, setCookie);
                    } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        is = conn.getErrorStream();
                        errorData = Utils.convertStreamToString(is);
                        JSONObject json;
                        try {
                            json = new JSONObject(errorData);
                        } catch (JSONException e) {
                            json = new JSONObject();
                        }

                        // A missing desc falls back to the built-in default text, and state is set
                        // back to FAIL.
                        fail_reason = json.optString("desc", "此操作需要登录");
                        state = FAIL;
                        String code = json.optString("code");
                        if (TextUtils.equals("-301", code)
                                || TextUtils.equals("-310", code)) {
                            // Codes -301 and -310 add the UNAUTHORIZED bit, making state 6, which
                            // leads onPostExecute to broadcast ACTION_LOGOUT.
                            state |= UNAUTHORIZED;
                            Logger.v(TAG, "code >>> " + code);
                            TLog.logi(LOGIN_TAG, "HttpCommunication.HttpReqeustManager Logout >>> url: " + uri +
                                    ", statusCode: " + responseCode + ", code: " + code);
                        }
                        TLog.logd(TAG, "#downloadUri():" + path + "   code:" + code + "   isParseErrorCode:" + isParseErrorCode + "   fail_reason:" + fail_reason);
                    } else {//其它错误
                        is = conn.getErrorStream();
                        // getErrorStream returns null when there is no error body, so errorData
                        // falls back to "".
                        errorData = null == is ? "" : Utils.convertStreamToString(is);
                        // Comment-posting paths ("/comment/add"), and callers that set
                        // isParseErrorCode, get the numeric code from the error body as
                        // fail_reason. Other callers get a message containing the HTTP status,
                        // such as 503.
                        if (isCommentUrl(url) || isParseErrorCode) {
                            compatibleWithCommentError();
                        } else {
                            fail_reason = "错误" + responseCode + "，请稍后再试。";
                        }
                        TLog.logd(TAG, "#downloadUri():" + path + "   isParseErrorCode:" + isParseErrorCode + "   fail_reason:" + fail_reason);
                    }
                } catch (Exception e) {
                    // Any Exception or Error sets fail_reason to STATE_ERROR_TIMEOUT and leaves
                    // state unchanged. Examples are a malformed URL, a connect failure, or a 410
                    // body that is not a number.
                    TLog.loge(TAG, "", e);
                    fail_reason = STATE_ERROR_TIMEOUT;
                    TLog.logd(TAG, "#downloadUri():" + path + "   Exception:fail_reason:" + fail_reason);
                } catch (Error error) {
                    TLog.loge(TAG, "", error);
                    fail_reason = STATE_ERROR_TIMEOUT;
                    TLog.logd(TAG, "#downloadUri():" + path + "   Error:fail_reason:" + fail_reason);
                } finally {
                    // The stream is closed whichever branch opened it, including after an
                    // exception.
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            TLog.loge(TAG, "", e);
                        }
                    }
                }
            } else {
                dataString = downloadAdUrl(uri);
            }

        } else {
            fail_reason = STATE_ERROR_WITHOUT_NETWORK;
            TLog.logd(TAG, "#downloadUri().else.fail_reason:" + fail_reason);
        }
        return dataString;
    }

    /**
     * Sends the same request through YKNetwork, with the same timeouts, method and headers, plus
     * two retries and UTF-8 charset. The call runs synchronously on the calling thread, and the
     * reply is mapped onto the shared fields as in downloadUri.
     */
    private String downloadUriByNetWorkSDK(String uri, String method, boolean setCookie, URL url) throws NullPointerException {
        TLog.logd(TAG, "#downloadUriByNetWorkSDK()");
        String path = null;
        try {
            path = url.getPath();
            YKNetwork.Builder builder = new YKNetwork.Builder()
                    .url(uri)
                    .readTimeout(read_timout_millis)
                    .connectTimeout(connect_timeout_millis)
                    .method(method)
                    .retryTimes(2)
                    .setCharset("UTF-8");
            if (isCacheData && isLocalDataAvailable()) {
                builder.header(IF_NONE_MATCH, eTag);
            }
            if (setCookie) {
                builder.header(COOKIE, Profile.getPassportCookie());
            }
            builder.header(USER_AGENT, Profile.User_Agent);
            YKNetwork ykNetWork = builder.build();
            long start = System.currentTimeMillis();
            YKResponse response = ykNetWork.syncCall();
            LogUtils.printResponse(uri, start, response);
            boolean isSuccess = response.isCallSuccess();
            responseCode = response.getResponseCode();
            int ykErrorCode = response.getYkErrorCode();
            // A failed call is turned into an exception carrying either the SDK error or a message
            // built from the YK error code and statistics. It lands in the catch below, which sets
            // STATE_ERROR_TIMEOUT.
            if (!isSuccess) {
                Throwable error = response.getError();
                if (null != error) {
                    throw new Exception(error);
                } else {
                    StatisticData statisticData = response.getStatisticData();
                    String data = statisticData != null ? statisticData.toString() : "null";
                    String errorMsg = "YKErrorCode = " + ykErrorCode + ", msg : " + response.getYkErrorMsg() + ", StatisticData = " + data;
                    throw new Exception(errorMsg);
                }
            }

            // Only the first value in the Etag header list is used. When the key is absent, eTag
            // keeps the value read from preferences.
            Map<String, List<String>> headFields = response.getConnHeadFields();
            if (headFields.containsKey(ETAG)) {
                List<String> etagValue = headFields.get(ETAG);
                if (etagValue != null) {
                    eTag = etagValue.get(0);
                }
            }

            TLog.logd(TAG, "#downloadUriByNetWorkSDK():" + url.getPath()
                    + "   isCacheData:" + isCacheData
                    + "   isLogined:" + Profile.isLogined
                    + "   isSetCookie:" + setCookie
                    + "  eTag: " + eTag
                    + "   response:" + responseCode);

            if (responseCode == HttpURLConnection.HTTP_OK) {
                dataString = getString(response);
                state = SUCCESS;
                JSONObject json;
                try {
                    json = new JSONObject(dataString);
                } catch (JSONException e) {
                    json = new JSONObject();
                }
                String code = json.optString("code");
                if (TextUtils.equals("-309", code)) {
                    Passport.refreshSToken();
                    Logger.v(TAG, "code >>> " + code);
                }
            } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT || responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                state = SUCCESS;
            } else if (responseCode == 410) {
                //服务器时间不准，重新同步adjust，重新连接服务器
                double server_timestamp = Double.parseDouble(getString(response));
                Utils.TIMESTAMP = (long) server_timestamp - (System.currentTimeMillis() / 1000);
                this.uri = Utils.updateUrl(this.uri, method);
                downloadUri(this.uri, method, setCookie);
            } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                errorData = getString(response);
                JSONObject json;
                try {
                    json = new JSONObject(errorData);
                } catch (JSONException e) {
                    json = new JSONObject();
                }

                fail_reason = json.optString("desc", "此操作需要登录");
                state = FAIL;
                String code = json.optString("code");
                if (TextUtils.equals("-301", code)
                        || TextUtils.equals("-310", code)) {
                    state |= UNAUTHORIZED;
                    Logger.v(TAG, "code >>> " + code);
                    TLog.logi(LOGIN_TAG, "HttpCommunication.HttpReqeustManager Logout >>> url: " + uri +
                            ", statusCode: " + responseCode + ", code: " + code);
                }
                TLog.logd(TAG, "#downloadUriByNetWorkSDK():" + path + "   code:" + code + "   isParseErrorCode:" + isParseErrorCode + "   fail_reason:" + fail_reason);
            } else {//其它错误
                // getString yields null for an empty body, so errorData, and through
                // compatibleWithCommentError also fail_reason, can end up null.
                errorData = getString(response);
                if (isCommentUrl(url) || isParseErrorCode) {
                    compatibleWithCommentError();
                } else {
                    errorData = getString(response);
                    fail_reason = "错误" + responseCode + "，请稍后再试。";
                }
                TLog.logd(TAG, "#downloadUriByNetWorkSDK():" + path + "   isParseErrorCode:" + isParseErrorCode + "   fail_reason:" + fail_reason);
            }

        } catch (Exception e) {
            TLog.loge(TAG, "", e);
            fail_reason = STATE_ERROR_TIMEOUT;
            TLog.logd(TAG, "#downloadUriByNetWorkSDK():" + path + "   Exception:fail_reason:" + fail_reason);
        } catch (Error error) {
            TLog.loge(TAG, "", error);
            fail_reason = STATE_ERROR_TIMEOUT;
            TLog.logd(TAG, "#downloadUriByNetWorkSDK():" + path + "   Error:fail_reason:" + fail_reason);
        }
        return dataString;
    }

    /**
     * Converts the response bytes to a String with the platform default charset. A null response,
     * null bytes or zero-length bytes give null, not "".
     */
    private String getString(YKResponse response) {
        String str = null;
        if (null != response) {
            byte[] bytedata = response.getBytedata();
            if (null != bytedata && bytedata.length != 0) {
                str = new String(bytedata);
            }
        }
        return str;
    }

    /**
     * fail_reason starts as the raw error body. For a non-empty body without HTML, it is replaced
     * by the JSON code as text: {"code":-5} gives "-5", and a JSON object without code gives "0"
     * because optInt defaults to 0. Text that is not JSON gives STATE_ERROR_TIMEOUT.
     */
    private void compatibleWithCommentError() {
        fail_reason = errorData;
        if (!TextUtils.isEmpty(errorData)
                && !errorData.contains("<html>")) {
            try {
                JSONObject json = new JSONObject(errorData);
                fail_reason = String.valueOf(json.optInt("code"));
                TLog.loge(TAG, "compatibleWithCommentError().fail_reason:" + fail_reason);
            } catch (JSONException e) {
                TLog.loge(TAG, "", e);
                fail_reason = STATE_ERROR_TIMEOUT;
            }
        }
    }

    public static void showTipsFailReason(final String fail_reason) {
    }

    /**
     * Matches comment-posting paths, whose error bodies compatibleWithCommentError reduces to
     * their code.
     */
    private boolean isCommentUrl(URL url) {
        return url.getPath().contains("/comment/add");
    }

    private boolean isCaptureUrl(URL url) {
        return url.getPath().contains("/thirdpart/snapshot");
    }

    /**
     * Joins every Set-Cookie value with a trailing ';' (a=1 and b=2 give "a=1;b=2;") and stores
     * the result under ad_cookie. With no such header the string is empty, nothing is saved, and
     * the previous value stays.
     */
    private void saveAd_cookie(HttpResponse httpResponse) {
        Header[] hs = httpResponse.getHeaders("Set-Cookie");
        StringBuffer sb = new StringBuffer();
        for (Header header : hs) {
            sb.append(header.getValue()).append(";");
        }

        String ad_cookie = sb.toString();
        if (!TextUtils.isEmpty(ad_cookie)) {
            Utils.savePreference(AD_COOKIE, ad_cookie);
        }
    }

    /**
     * Each ad request builds a new Apache DefaultHttpClient with the same timeouts and always
     * sends GET, regardless of the method field.
     */
    private String downloadAdUrl(String uri) {
        TLog.logd(TAG, "#downloadAdUrl():" + uri);
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, connect_timeout_millis);
        HttpConnectionParams.setSoTimeout(httpParameters, read_timout_millis);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        String path = null;
        InputStream is = null;
        try {
            HttpGet httpGet = new HttpGet(uri);
            httpGet.setHeader(USER_AGENT, Profile.User_Agent);
            if (isCacheData && isLocalDataAvailable()) {
                httpGet.setHeader(IF_NONE_MATCH, eTag);
            }
            String ad_cookie = Utils.getPreference(AD_COOKIE);
            // A logged-in user sends the passport cookie with the stored ad cookie appended
            // directly after it. Otherwise only the ad cookie is sent, if one was saved.
            if (Profile.isLogined) {
                String cookie = Profile.getPassportCookie();
                if (!TextUtils.isEmpty(ad_cookie))
                    cookie += ad_cookie;
                httpGet.setHeader(COOKIE, cookie);
            } else if (!TextUtils.isEmpty(ad_cookie)) {
                httpGet.setHeader(COOKIE, ad_cookie);
            }
            HttpResponse httpResponse = httpClient.execute(httpGet);
            responseCode = httpResponse.getStatusLine().getStatusCode();
            URL url = new URL(uri);
            TLog.logd(TAG, "#downloadAdUrl():" + url.getPath() + "   isCacheData:" + isCacheData + "   isLogined:" + Profile.isLogined + "   isSetCookie:" + isSetCookie + "   response:" + responseCode);
            Header[] headers = httpResponse.getAllHeaders();
            for (Header header : headers) {
                // The header name is compared case-sensitively, and only the first matching header
                // is kept.
                if (ETAG.equals(header.getName())) {
                    eTag = header.getValue();
                    break;
                }
            }

            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = httpResponse.getEntity().getContent();
                dataString = Utils.convertStreamToString(is);
                state = SUCCESS;
                // Cookies are saved on 200 and 304 replies so later ad requests send them back.
                saveAd_cookie(httpResponse);


                JSONObject json;
                try {
                    json = new JSONObject(dataString);
                } catch (JSONException e) {
                    json = new JSONObject();
                }
                String code = json.optString("code");
                if (TextUtils.equals("-309", code)) {
                    Passport.refreshSToken();
                    Logger.v(TAG, "code >>> " + code);
                }
            } else if (responseCode == 400) {
                is = httpResponse.getEntity().getContent();
                // A 400 body becomes fail_reason verbatim, and state keeps its prior value.
                fail_reason = Utils.convertStreamToString(is);
                TLog.logd(TAG, "#downloadAdUrl():" + path + "   fail_reason:" + fail_reason);
            } else if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                saveAd_cookie(httpResponse);
                state = SUCCESS;
            } else if (responseCode == 410) {
                //服务器时间不准，重新同步adjust，重新连接服务器
                is = httpResponse.getEntity().getContent();
                double server_timestamp = Double.parseDouble(Utils.convertStreamToString(is));
                Utils.TIMESTAMP = (long) server_timestamp - (System.currentTimeMillis() / 1000);
                this.uri = Utils.updateUrl(this.uri, method);
                // After the same Utils.TIMESTAMP correction, the retry goes back into
                // downloadAdUrl, not downloadUri.
                downloadAdUrl(this.uri);
            } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                is = httpResponse.getEntity().getContent();
                errorData = Utils.convertStreamToString(is);
                JSONObject json;
                try {
                    json = new JSONObject(errorData);
                } catch (JSONException e) {
                    json = new JSONObject();
                }

                fail_reason = json.optString("desc", "此操作需要登录");
                state = FAIL;
                String code = json.optString("code");
                if (TextUtils.equals("-301", code)
                        || TextUtils.equals("-310", code)) {
                    state |= UNAUTHORIZED;
                    Logger.v(TAG, "code >>> " + code);
                    TLog.logi(LOGIN_TAG, "HttpCommunication.HttpReqeustManager Logout >>> url: " + uri +
                            ", statusCode: " + responseCode + ", code: " + code);
                }
                TLog.logd(TAG, "#downloadAdUri():" + path + "   code:" + code + "   isParseErrorCode:" + isParseErrorCode + "   fail_reason:" + fail_reason);
            } else {
                // Every other status, including 204, is reported as STATE_ERROR_TIMEOUT.
                fail_reason = STATE_ERROR_TIMEOUT;
                TLog.logd(TAG, "#downloadAdUrl():" + path + "   fail_reason:" + fail_reason);
            }
        } catch (Exception e) {
            TLog.loge(TAG, "", e);
            fail_reason = STATE_ERROR_TIMEOUT;
            TLog.logd(TAG, "#downloadAdUrl():" + path + "   fail_reason:" + fail_reason);
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    TLog.loge(TAG, "", e);
                }
            }
            // Releases the per-call client. Being in finally, this runs on every exit, including
            // exceptions.
            httpClient.getConnectionManager().shutdown();
        }
        return dataString;
    }

    @Override
    public <T> T parse(T classObj) throws NullPointerException {
        // Deserialises dataString with fastjson into the runtime class of classObj. Only the class
        // is used, so any instance works, and a null classObj throws NullPointerException.
        return (T) JSON.parseObject(dataString, classObj.getClass());
    }

    @Override
    public void request(HttpIntent i, final IHttpRequestCallBack callBack) {
        // Settings come from intent extras: caching defaults to on, ETag-ignoring and cookies
        // default to off, and both timeouts default to 0. The background task reads these fields,
        // so they are all set before execute() runs.
        uri = i.getStringExtra("uri");
        method = i.getStringExtra("method");
        isSetCookie = i.getBooleanExtra("is_set_cookie", false);
        isCacheData = i.getBooleanExtra("is_cache_data", true);
        isIgnoreEtag = i.getBooleanExtra("is_ignore_etag", false);
        connect_timeout_millis = i.getIntExtra("connect_timeout", 0);
        read_timout_millis = i.getIntExtra("read_timeout", 0);



        task = new YoukuAsyncTask<Object, Integer, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                String result;
                // An empty uri skips the network and fails with a fixed reason that is also
                // returned as the result.
                if (TextUtils.isEmpty(uri)) {
                    fail_reason = "URL不存在";
                    result = fail_reason;
                } else {
                    result = downloadUri(uri, method, isSetCookie);
                    // The cache is written only when state is exactly SUCCESS, the callback's
                    // onSuccessDoParse accepts the data, caching is on and the status is 2xx. So
                    // 200 and 204 replies are cached but 304 is not. onSuccessDoParse runs inside
                    // doInBackground, before onPostExecute.
                    if (state == SUCCESS && null != callBack && callBack.onSuccessDoParse(HttpRequestManager.this) && isCacheData &&
                            (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE))
                        Utils.saveUrlCacheToLocal(formatUri, eTag, dataString);
                }
                return result;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // Triggered by the publishProgress in downloadUri. It delivers the cached body
                // through onLocalLoad if one was read.
                if (null != callBack && isCacheData && !TextUtils.isEmpty(dataString)) {
                    callBack.onLocalLoad(HttpRequestManager.this);
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                if ((state & SUCCESS) == SUCCESS) {
                    // In ignore-ETag mode, a fresh body identical to the cached one, already sent
                    // through onLocalLoad, does not trigger onSuccess. With isCacheData and
                    // isIgnoreEtag true, cacheData equal to dataString skips the call, while any
                    // difference or an empty cache makes it.
                    if (null != callBack && (!isCacheData || !isIgnoreEtag || TextUtils.isEmpty(cacheData) || !cacheData.equals(dataString))) {
                        callBack.onSuccess(HttpRequestManager.this);
                    }
                } else if ((state & FAIL) == FAIL) {
                    if ((state & UNAUTHORIZED) == UNAUTHORIZED) {
                        // Sent before the callback runs, and only when a 401 with code -301 or
                        // -310 set the UNAUTHORIZED bit.
                        Profile.mContext.sendBroadcast(new Intent(ACTION_LOGOUT)); // 退出登录
                    }
                    if (null != callBack) {
                        // With no network and caching on outside ignore-etag mode, a non-empty
                        // dataString routes to onLocalLoad instead of onFailed.
                        if (STATE_ERROR_WITHOUT_NETWORK.equals(fail_reason) && isCacheData && !isIgnoreEtag && !TextUtils.isEmpty(dataString)) {
                            callBack.onLocalLoad(HttpRequestManager.this);
                        } else if ((!isIgnoreEtag) || (isIgnoreEtag && TextUtils.isEmpty(dataString))) {
                            callBack.onFailed(state, fail_reason);
                            callBack.onFailed(HttpRequestManager.this);
                        }
                    }
                }
            }
        };
        task.execute();
    }

    @Override
    public void request(HttpIntent httpIntent, IHttpRequestCallBack callBack, String dilevryType) {

    }

    @Override
    public void cancel(){
        // Marks the request cancelled for isCancel and cancels the task with interruption allowed.
        // Before request() has run, it only sets the flag.
        IScancle = true;
        if (null != task && !task.isCancelled()) {
            task.cancel(true);
        }
    }

    @Override
    public String getDataString() {
        // Never returns null: an empty string is returned when no body was read.
        return (null != dataString) ? dataString : "";
    }

    @Override
    public String getFailReason() {
        return fail_reason;
    }

    @Override
    public String getErrorData() {
        return errorData;
    }

    @Override
    public int getResponseCode() {
        // Last HTTP status seen. It stays 0 until a request on this instance gets a reply.
        return responseCode;
    }

    @Override
    public boolean isCancel() {
        return IScancle;
    }

}

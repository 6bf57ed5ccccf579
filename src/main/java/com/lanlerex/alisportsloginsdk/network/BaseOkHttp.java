/*
 * Builds one shared OkHttp client the first time getOkHttpClient is called and returns it on every
 * later call. Each request passes first through NetworkInterceptor and then through the logging
 * interceptor. Cookies are kept in a persistent store, and responses go to a disk cache.
 * NetworkInterceptor forces cache-only requests when the device is offline, adds an app key, a
 * seconds timestamp and a signature to any FormBody, and sets the User-Agent. It also rewrites the
 * response Cache-Control header. The static fields read the application context when the class
 * loads, so ContextReference must already hold a context.
 */
package com.lanlerex.alisportsloginsdk.network;

import android.text.TextUtils;

import com.lanlerex.alisportsloginsdk.login.LoginConfig;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.alisportsloginsdk.utils.PersistentCookieStore;
import com.lanlerex.alisportsloginsdk.utils.SignUtils;
import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.NetworkChecker;
import com.lanlerex.framework.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

/**
 * Description :Okhttp请求全局配置
 *
 */
public class BaseOkHttp {
    private static OkHttpClient mOkHttpClient;

    /**
     * The cache lives in a MyCache folder inside the app cache directory; this initializer runs at
     * class load, before any client exists.
     */
    private static File cacheDirectory = new File(ContextReference.getContext().getCacheDir().getAbsolutePath(), "MyCache");
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes is the largest size the disk cache may reach before
     * OkHttp evicts entries.
     */
    private static Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);


    //日志拦截器
    static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // Every line the logging interceptor produces goes to the SDK's debug log.
            LogUtil.d(message);
        }
    });

    /**
     * 获取OkHttpClient实例
     *
     * @return
     */
    public static OkHttpClient getOkHttpClient() {
        // The client and its interceptors are created once here, and every later call returns that
        // same instance.
        if (null == mOkHttpClient) {
            // At BASIC level the logger writes the request and response lines with timing, not
            // headers or bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Application interceptors run in the order added, so the logger sees the request
            // after signing and the User-Agent header. It also sees the response before
            // NetworkInterceptor rewrites its Cache-Control.
            mOkHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new CookiesManager())
                    .addInterceptor(new NetworkInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
        }

        return mOkHttpClient;
    }

    /**
     * 简单的Cookies管理器
     */
    private static class CookiesManager implements CookieJar {
        /**
         * The store is built from the app context, so cookies can outlive a single client or
         * process.
         */
        private final PersistentCookieStore cookieStore = new PersistentCookieStore(ContextReference.getContext());

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // A null or empty list stores nothing; each cookie is added under the URL of the
            // response that set it.
            if (cookies != null && cookies.size() > 0) {
                for (Cookie item : cookies) {
                    cookieStore.add(url, item);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Whatever the store returns for this URL is attached by OkHttp to the outgoing
            // request.
            return cookieStore.get(url);
        }
    }

    /**
     * 简单的缓存拦截器
     */
    private static class NetworkInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();

            Request.Builder requestBuilder = originRequest.newBuilder();

            // When offline, a toast is shown and FORCE_CACHE makes OkHttp answer only from the
            // cache. If nothing is cached, the answer is a 504 response.
            if (!NetworkChecker.isNetworkReachable(ContextReference.getContext())) {
                ToastUtil.showToast("暂无网络");

                requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            }

            //!--往post请求中添加 alisp_app_key，alisp_sign，alisp_time参数
            if (originRequest.body() instanceof FormBody) {
                // Milliseconds are divided down to whole seconds, e.g. 1,234,567 ms gives 1234.
                // The same value is both signed and sent as alisp_time.
                long time = (new Date()).getTime() / 1000;
                // params gathers decoded name/value pairs plus the key and time for signing.
                // newFormBody copies the original pairs already encoded, so they are not encoded
                // twice.
                HashMap<String, String> params = new HashMap<>();
                params.put("alisp_app_key", LoginConfig.getAppKey());
                params.put("alisp_time", String.valueOf(time));
                FormBody.Builder newFormBody = new FormBody.Builder();
                FormBody oidFormBody = (FormBody) originRequest.body();
                for (int i = 0; i < oidFormBody.size(); i++) {
                    newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                    // A HashMap holds one value per name, so a repeated field name signs only its
                    // last value, while the body still carries every copy.
                    params.put(oidFormBody.name(i), oidFormBody.value(i));
                }
                // The key and time go after the original fields. The sign, computed over all of
                // them, is appended last.
                newFormBody.add("alisp_app_key", LoginConfig.getAppKey());
                newFormBody.add("alisp_time", String.valueOf(time));
                String sign = null;
                // Any signing failure is rethrown as an IOException, so the call fails through
                // OkHttp's normal error path.
                try {
                    sign = SignUtils.genSignStr(params, LoginConfig.getSecret());
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException(e);
                }
                newFormBody.add("alisp_sign", sign);
                // The original method is kept; only the body is replaced.
                requestBuilder.method(originRequest.method(), newFormBody.build());
            }

            Request request = requestBuilder
                    .header("User-Agent", "android")
                    .build();


            // Which Cache-Control value is written depends on a fresh reachability check made
            // after the call returns, not on the check made before it.
            Response originResponse = chain.proceed(request);
            if (NetworkChecker.isNetworkReachable(ContextReference.getContext())) {
                //有网络情况下的本地缓存时间为1小时
                int maxAge = 60 * 60;
                originResponse = originResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build();
            } else {
                //无网络的时候的缓存时间为4周
                int maxStale = 60 * 60 * 24 * 28;
                // 60 * 60 * 24 * 28 = 2,419,200 seconds, four weeks, is the max-stale written when
                // the device is offline.
                originResponse = originResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
            return originResponse;
        }

        /**
         * Returns true only for a non-null POST whose body has a content type with subtype
         * x-www-form-urlencoded. A missing body or content type gives false.
         */
        private boolean canInjectIntoBody(Request request) {
            if (request == null) {
                return false;
            }
            if (!TextUtils.equals(request.method(), "POST")) {
                return false;
            }

            RequestBody body = request.body();
            if (body == null) {
                return false;
            }

            MediaType mediaType = body.contentType();
            if (mediaType == null) {
                return false;
            }

            if (!TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")) {
                return false;
            }

            return true;
        }

        /**
         * Writes the body into an Okio buffer and reads it back as UTF-8. A null body gives an
         * empty string, and a write failure returns the literal text IOException.
         */
        private static String bodyToString(final RequestBody request) {
            try {
                final RequestBody copy = request;
                final Buffer buffer = new Buffer();
                if (copy != null)
                    copy.writeTo(buffer);
                else
                    return "";
                return buffer.readUtf8();
            } catch (final IOException e) {
                return "IOException";
            }
        }
    }

}

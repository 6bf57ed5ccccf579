/*
 * Builds the app's networking stack for Dagger. An OkHttpClient logs traffic, keeps cookies in
 * memory and stamps each request with signed X-app headers; a Retrofit over that client uses the
 * shared Gson and RxJava call adapters; and an Http object combines Retrofit, Gson, the
 * cache-backed policy handler and the exception handler. It also binds the executors that run and
 * deliver Rx work. All providers are @Singleton, so within one component each object is built once
 * and shared.
 */
package com.lanlerex.beyondsports.di.modules;

import android.content.Context;
import android.util.Log;

import com.lanlerex.beyondsports.model.exception.ApiExceptionHandlerImp;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.framework.inject.anotation.AppContext;
import com.lanlerex.framework.model.data.cache.Cache;
import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.data.network.HttpPolicyHandler;
import com.lanlerex.framework.model.data.network.HttpPolicyHandlerImp;
import com.lanlerex.framework.model.data.parser.GsonParser;
import com.lanlerex.framework.model.data.parser.GsonTypeAdapter;
import com.lanlerex.framework.model.data.parser.JsonParser;
import com.lanlerex.framework.model.data.security.MD5;
import com.lanlerex.framework.model.domain.executor.IOThread;
import com.lanlerex.framework.model.domain.executor.JobExecutor;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.lanlerex.framework.model.domain.executor.UIThread;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

    private static final long TIME_OUT_CONNECT = 30;
    private static final long TIME_OUT_READ = 30;

    private String base_url;

    public ApiModule(String base_url) {
        this.base_url = base_url;
    }

    @Provides @Singleton
    public OkHttpClient provideOkHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // This interceptor is added before the header interceptor, so it runs first and logs each
        // request as the caller built it, without the X-app headers. BODY level logs the headers
        // and full bodies of both requests and responses.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();   //log
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        builder.connectTimeout(TIME_OUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_READ, TimeUnit.SECONDS);

        //cookie拦截
        builder.cookieJar(new CookieJar() {

            // Memory only, so cookies are lost when the process ends. They are keyed by the exact
            // request URL, so a URL with no saved entry sends none, and a later response for the
            // same URL replaces the whole list.
            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                cookieStore.put(url, cookies);
            }

            @Override
            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStore.get(url);
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });

        //header拦截
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request requestOrigin = chain.request();
                Headers headersOrigin = requestOrigin.headers();
                // Seconds since the epoch, as a string; for example 12345999 ms becomes "12345".
                // This one value and the nonce derived from it feed both the headers and the
                // token, so they always agree.
                String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                String nonce = getNonce(timeStamp);

                // Appends to the caller's own headers rather than replacing them, so existing
                // headers are kept.
                Headers.Builder headersBuilder = headersOrigin.newBuilder();
                headersBuilder.add("X-app-key", "APP_KEY_PLACEHOLDER")
                        .add("X-app-nonce", nonce)
                        .add("X-app-version", "v1.0")
                        .add("X-app-time", timeStamp)
                        .add("X-app-token", sign(nonce, timeStamp))
                        .add("X-app-platform", "android");
                // The user id header is sent only while logged in.
                if (LoginPresenter.isLogin()) {
                    headersBuilder.add("X-app-aliuid", LoginPresenter.getAliuid());
                }
                Request.Builder builder = requestOrigin.newBuilder()
                        .headers(headersBuilder.build());
                Request request = builder.build();
                Log.i("Http", "HTTP--->" + request.url().toString());
                return chain.proceed(request);
            }
        });
        return builder.build();
    }


    /**
     * Joins the device id from Config, the timestamp and a random number from 0 to 999, hashes the
     * result with MD5 and keeps the 16 characters from index 5 up to 21. The digest string must
     * therefore be at least 21 characters long.
     */
    private static String getNonce(String timeStamp) {
        Random random = new Random();
        String nonce = Config.getUtdid() + timeStamp + random.nextInt(1000);
        String md5hash = MD5.digest(nonce);
        return md5hash.substring(5, 21);
    }

    /**
     * Builds "app=<key>&nonce=<nonce>&timestamp=<time>&ver=v1.0" with skey appended directly after
     * the version, hashes it with MD5 and keeps the 20 characters from index 6 up to 26. The key,
     * version, nonce and timestamp must match what is sent in the X-app headers, so changing one
     * place without the other makes the token and the headers disagree.
     */
    public static String sign(String nonce, String timeStamp) {
        String skey = "APP_SECRET_PLACEHOLDER";
        String sign = "app=" + "APP_KEY_PLACEHOLDER"
                + "&nonce=" + nonce
                + "&timestamp=" + timeStamp
                + "&ver=" + "v1.0"
                + skey;
        String md5hash = MD5.digest(sign);
        return md5hash.substring(6, 26);
    }

    //RX 请求线程调度
    @Provides
    @Singleton
    public ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    //RX 请求返回线程调度
    @Provides
    @Singleton
    public PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    //RX 请求返回线程调度,这里runOn在IO线程
    @Provides
    @Singleton
    @Named("IOPostExecutionThread")
    public PostExecutionThread providePostExecutionThreadWithIO(IOThread ioThread) {
        return ioThread;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // The same Gson, with the framework's GsonTypeAdapter factory registered, serves
        // Retrofit's converter, JsonParser and Http, so all three parse the same way.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new GsonTypeAdapter())
                .create();
        return gson;
    }

    @Provides
    @Singleton
    public JsonParser provideJsonParser(Gson gson) {
        return new GsonParser(gson);
    }

    @Provides
    @Singleton
    public HttpPolicyHandler provideHttpPolicyHandler(@AppContext Context context, Cache cache) {
        HttpPolicyHandlerImp httpPolicyHandlerImp = null;
        try {
            httpPolicyHandlerImp = HttpPolicyHandlerImp.getBuilder(context)
                    .setCache(cache)
                    .build();
        } catch (IOException e) {
            // An IOException from building the handler is rethrown unchecked, so the first request
            // for this binding fails rather than producing null.
            throw new RuntimeException(e);
        }
        return httpPolicyHandlerImp;
    }

    @Provides
    @Singleton
    public Cache provideLocalCache(@AppContext Context context) {
        // Reuses the static Cache instance if one already exists; only when none exists is a new
        // one built from the app context.
        if (Cache.getInstance() == null) {
            try {
                return Cache.getBuilder(context).build();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return Cache.getInstance();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // Retrofit must accept base_url as an http or https URL; otherwise build throws the first
        // time this provider runs.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(base_url)
                .build();
        return retrofit;
    }

    @Provides
    @Singleton
    public ApiExceptionHandler provideApiExceptionHandler() {
        return new ApiExceptionHandlerImp();
    }

    @Provides
    @Singleton @Named("base_url")
    public String provideBaseUrl(){
        return base_url;
    }

    @Provides
    @Singleton
    public Http provideHttp(Gson gson, HttpPolicyHandler httpPolicyHandler,
                                    Retrofit retrofit, ApiExceptionHandler apiExceptionHandler) {
        return new Http(gson, httpPolicyHandler, retrofit, apiExceptionHandler);
    }
}

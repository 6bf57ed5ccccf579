/*
 * Builds one shared Retrofit on the first getRetrofit call, with LoginConfig's base URL,
 * BaseOkHttp's client, Gson conversion and RxJava call adapters. getGson hands out the same Gson
 * instance that the converter uses.
 */
package com.lanlerex.alisportsloginsdk.network;

import com.google.gson.Gson;
import com.lanlerex.alisportsloginsdk.login.LoginConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the SDK's server (LoginConfig's address), on BaseOkHttp's client.
 */
public class BaseRetrofit {
    private static Retrofit retrofit;
    private static final Gson gson = new Gson();

    public static Retrofit getRetrofit() {
        // server.properties is read only on this first call; every later call reuses the built
        // instance, so a new address needs a new process.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(LoginConfig.getBaseUrl())
                    .client(BaseOkHttp.getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Gson getGson() {
        return gson;
    }
}

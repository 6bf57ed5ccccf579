/*
 * Root Dagger component for the whole app, built from AppContextModule and ApiModule and marked
 * @Singleton, so each singleton binding is created once per component instance. The App object is
 * filled through inject(App), and screens get their graph through plus. The provision methods let
 * anything holding this component fetch the network, parsing and threading objects directly.
 */
package com.lanlerex.beyondsports.di.components;

import com.lanlerex.beyondsports.App;
import com.lanlerex.beyondsports.di.modules.ApiModule;
import com.lanlerex.framework.inject.component.BaseAppComponent;
import com.lanlerex.framework.inject.modules.ActivityModule;
import com.lanlerex.framework.inject.modules.AppContextModule;
import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.data.network.Http;
import com.lanlerex.framework.model.data.network.HttpPolicyHandler;
import com.lanlerex.framework.model.data.parser.JsonParser;
import com.lanlerex.framework.model.domain.executor.PostExecutionThread;
import com.lanlerex.framework.model.domain.executor.ThreadExecutor;
import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Singleton
@Component(
        modules = {AppContextModule.class, ApiModule.class}
)
public interface AppComponent extends BaseAppComponent {

    void inject(App app);

    ActivityComponent plus(ActivityModule module);

    Gson provideGson();
    JsonParser provideJsonParser();
    ThreadExecutor provideThreadExecutor();
    PostExecutionThread providePostExecutionThread();
    // The qualifier must match the one on ApiModule's provider, or Dagger finds no binding for
    // this method.
    @Named("IOPostExecutionThread") PostExecutionThread providePostExecutionThreadWithIO();
    HttpPolicyHandler provideHttpPolicyHandler();
    OkHttpClient provideOkHttpClient();

    Retrofit provideRetrofit();
    ApiExceptionHandler provideApiExceptionHandler();

    Http provideHttp();
}

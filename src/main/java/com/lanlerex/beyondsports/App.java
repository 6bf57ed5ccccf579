package com.lanlerex.beyondsports;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.alipay.mobile.nebula.provider.H5ErrorPageView;
import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.beyondsports.di.components.AppComponent;
import com.lanlerex.beyondsports.di.components.DaggerAppComponent;
import com.lanlerex.beyondsports.di.modules.ApiModule;
import com.lanlerex.beyondsports.hybrid.action.NativeActions;
import com.lanlerex.beyondsports.hybrid.plugin.page.CommonEventPlugin;
import com.lanlerex.beyondsports.hybrid.plugin.service.AlisServicePlugin;
import com.lanlerex.beyondsports.hybrid.plugin.service.BSPlugin;
import com.lanlerex.beyondsports.hybrid.view.ErrorPage;
import com.lanlerex.beyondsports.model.bean.BindMatchMessage;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.Config;
import com.lanlerex.beyondsports.util.JsonUtil;
import com.lanlerex.framework.BaseApplication;
import com.lanlerex.framework.inject.modules.AppContextModule;
import com.lanlerex.nebula_android.hybrid.helper.NebulaHelper;
import com.lanlerex.transactionkit.bean.ATKEnvironment;
import com.lanlerex.transactionkit.bean.ATKInitInfo;
import com.lanlerex.transactionkit.bean.Platform;
import com.lanlerex.transactionkit.callback.ATKInit;
import com.lanlerex.transactionkit.service.ATKPaymentService;
import com.taobao.accs.AccsConnection;
import com.taobao.agoo.PushRegistration;
import com.youku.playersdk.PlayerSdk;
import com.youku.playersdk.videoview.TDVideoView;

import java.nio.charset.Charset;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * The app: builds the component (the app API at Config's server) and injects LoginPresenter, whose
 * construction hands the user use case to LoginPresenter's static calls; then starts the SDKs
 * the screens use (login, H5 container with the app's plugins and error page, payment, player) and the push and
 * match-info channels.
 */
public class App extends BaseApplication {
    private static final String TAG = "App";
    private static final String WECHAT_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /** The app's key and secret at the login service (the stand-in server's login.json). */
    private static final String ALIS_APP_KEY = "beyondsports-android";
    private static final String ALIS_APP_SECRET = "standin-login-secret";
    private static final String USER_AGENT = "BeyondSports";
    /** The ACCS service id of the match-info pushes (MatchinfoService). */
    private static final String MATCH_INFO_SERVICE_ID = "accs-mass-sports";

    private static App instance;

    @Inject
    LoginPresenter loginPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppComponent appComponent = DaggerAppComponent.builder()
                .appContextModule(new AppContextModule(this))
                .apiModule(new ApiModule(Config.getBaseUrl()))
                .build();
        AppComponentHolder.setAppComponent(appComponent);
        appComponent.inject(this);

        GalleryFinal.init(this);
        // TaobaoIntentService posts push messages on this channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("PUSH_MSG", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        AUAConstant.setAlisAppKey(ALIS_APP_KEY);
        AUAConstant.setAlisAppSecret(ALIS_APP_SECRET);
        LanlerexUniversalAccount.init(this, null, LanlerexUniversalAccount.ENV_ONLINE);
        NebulaHelper.init(this, USER_AGENT, getPackageName(), new AlisServicePlugin());
        NebulaHelper.registerServicePlugin(new NativeActions(), "JS_", new BSPlugin());
        NebulaHelper.getH5Service().getPluginManager().register(new CommonEventPlugin());
        NebulaHelper.getH5Service().getProviderManager().setProvider(H5ErrorPageView.class.getName(), new ErrorPage());
        ATKPaymentService.service().init(this, new ATKInit() {
            @Override
            public ATKInitInfo thirdPartyInfo(Platform platform) {
                return platform == Platform.wechat ? new ATKInitInfo(WECHAT_APP_ID) : null;
            }

            @Override
            public String provideDeviceId() {
                return Config.getUtdid();
            }

            @Override
            public String provideChannel() {
                return "android";
            }

            @Override
            public OkHttpClient provideOkHttpClient() {
                return new OkHttpClient();
            }
        }, ATKEnvironment.online);
        PlayerSdk.getInstance().init(this, null);
        TDVideoView.initBase(this, USER_AGENT, "1");
        PushRegistration.register(this, Config.getTbAppKey(), TaobaoIntentService.class);
        AccsConnection.bind(this, MATCH_INFO_SERVICE_ID, MatchinfoService.class);
    }

    public static App getInstance() {
        return instance;
    }

    public static Activity getTopActivity() {
        return BaseApplication.getTopActivity();
    }

    /**
     * After the match channel is bound or unbound: sends the bind or unbind message for the
     * live-list topic on the ACCS channel.
     */
    public static void sendRequest(boolean isBind) {
        BindMatchMessage message = BindMatchMessage.getBindMatchMessage(isBind);
        String json = JsonUtil.toJson(message);
        Log.i(TAG, "ACCS message: " + json);
        AccsConnection.send(message.getService(), json.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * After login: pushes for this user reach this device.
     */
    public static void bindAlias(String aliuid) {
        PushRegistration.setAlias(aliuid);
    }
}

/*
 * Wraps the account server's endpoints, declared as Retrofit methods on NetService, in static
 * helpers. The helpers fill in fields from the stored account and hand each call to setSubscribe.
 * setSubscribe maps every LoginResponse envelope through LoginResponseFunc, which returns the data
 * on code 200 and otherwise throws an exception built by loginExceptionHandler. Requests run on
 * the io scheduler, and results are delivered to the subscriber on the Android main thread. Many
 * helpers read the aliuid or access token from AccountIO, so they depend on a saved login, which
 * logout clears.
 */
package com.lanlerex.alisportsloginsdk.network;

import android.text.TextUtils;

import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.login.LoginConfig;
import com.lanlerex.alisportsloginsdk.model.ImageUploadInfo;
import com.lanlerex.alisportsloginsdk.model.OSSKeyInfo;
import com.lanlerex.alisportsloginsdk.model.Token;
import com.lanlerex.alisportsloginsdk.model.TokenValidate;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.alisportsloginsdk.model.WeixinToken;
import com.lanlerex.alisportsloginsdk.subscriber.LoginSubscriber;
import com.lanlerex.alisportsloginsdk.subscriber.TokenValidateSubscriber;
import com.lanlerex.alisportsloginsdk.utils.AlisIdSignUtils;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.alisportsloginsdk.utils.VersionUtil;
import com.lanlerex.alisportsloginsdk.utils.io.AccountIO;
import com.lanlerex.framework.model.data.exception.ApiExceptionHandler;
import com.lanlerex.framework.model.data.security.MD5;
import com.lanlerex.framework.model.domain.exception.BaseApiException;
import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.SystemInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description :网络请求数据的api封装
 *
 */
public class LoginApi extends BaseRetrofit {

    //异常
    public static final int unknownException = -1;
    /**
     * Error codes exposed to callers alongside the codes the exception handler maps.
     */
    public static final int apiException = 1;
    public static final int userCancel = 10102; // the code that the app's callers pass over without a toast
    public static final int unBind = 4;
    public static final int localException = 18;
    public static final int processing = 19;
    public static final int invalidateToken = 20;

    private static final String TAG = LoginApi.class.getSimpleName();
    /**
     * Put in the Cache-Control header of each form endpoint below as "public,max-age=0".
     */
    protected static final String CACHE_CONTROL_NETWORK = "max-age=0";
    /**
     * 86400 seconds is one day, the same span as CACHE_STALE_SEC (60 * 60 * 24).
     */
    protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=86400";
    protected static final long CACHE_STALE_SEC = 60 * 60 * 24;

    /**
     * Values for the platform field sent by the deprecated loginThird helpers.
     */
    public static final String PLATFORM_TAOBAO = "1";
    public static final String PLATFORM_WEIXIN = "2";
    public static final String PLATFORM_WEIBO = "3";
    public static final String PLATFORM_QQ = "4";

    /**
     * Values for the type field of account/getaccountinfo; getUserInfo sends ALIUID together with
     * the stored aliuid.
     */
    public static final String USER_INFO_TYPE_ALIUID = "1";
    public static final String USER_INFO_TYPE_EMAIL = "2";
    public static final String USER_INFO_TYPE_MOBILE = "3";

    private interface WxService {
        @GET("sns/oauth2")
        Observable<WeixinToken> getWeixinToken(@Query("appid") String appid,
                                               @Query("secret") String secret,
                                               @Query("code") String code,
                                               @Query("grant_type") String grant_type);

    }

    /**
     * Created once at class load from the inherited Retrofit instance, which resolves the relative
     * paths below.
     */
    protected static final NetService service = getRetrofit().create(NetService.class);

    /**
     * The exception handler is shared by every call, and its code map is filled in the static
     * block below. That happens before any response can reach LoginResponseFunc.
     */
    protected static ApiExceptionHandler loginExceptionHandler = new LoginExceptionHandler();

    static {
        loginExceptionHandler.initApiErrorCodeMap();
    }

    private interface NetService {

        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("account/validate")
        Observable<LoginResponse<Token>> login(@Field("token") String token,
                                               @Field("secret") String secret,
                                               @Field("mtop_appkey") String mtopAppkey,
                                               @Field("ext_info") String extInfo);

        /**
         * @param platform 平台 1 淘宝 2 微信 3 微博 4 qq
         */
        @Deprecated
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("oauth/validate")
        Observable<LoginResponse<Token>> loginThird(@Field("platform") String platform,
                                                    @Field("json_string") String json_string,
                                                    @Field("mtop_appkey") String mtopAppkey,
                                                    @Field("ext_info") String extInfo);

        //发送验证码
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("code/sendCode")
        Observable<LoginResponse<Object>> sendSMS(@Field("mobile") String mobile,
                                                  @Field("aliuid") String aliuid);

        //验证手机 & 校验验证码
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("code/codeValidate")
        Observable<LoginResponse<Token>> validatePhoneCode(@Field("mobile") String mobile,
                                                           @Field("aliuid") String aliuid,
                                                           @Field("code") String code,
                                                           @Field("mode") String mode);

        //修改密码
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("account/modifypassword")
        Observable<LoginResponse<Object>> modifyPassword(@Field("aliuid") String aliuid,
                                                         @Field("mobile") String mobile,
                                                         @Field("code") String code,
                                                         @Field("password") String pwd);

        //绑定手机
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("oauth/bindMobile")
        Observable<LoginResponse<Token>> bindMobile(@Field("aliuid") String aliuid,
                                                    @Field("mobile") String mobile,
                                                    @Field("code") String code);

        /**
         * Used by modifyPasswordAndBindMobile, which passes a password already run through
         * encryptSign.
         */
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("account/bindMobileAndResetPassword")
        Observable<LoginResponse<Object>> bindMobileAndResetPassword(@Field("aliuid") String aliuid,
                                                                     @Field("mobile") String mobile,
                                                                     @Field("code") String code,
                                                                     @Field("password") String password);


        //更换手机号码绑定新手机号
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("oauth/exchangeMobile")
        Observable<LoginResponse<Object>> bindNewMobile(@Field("token") String token,
                                                        @Field("new_mobile") String new_mobile,
                                                        @Field("new_code") String new_code,
                                                        @Field("aliuid") String aliuid);

        /**
         * 确认绑定淘宝
         */
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("oauth/bindTaobaoNotify")
        Observable<LoginResponse<Object>> bindTaobaoNotify(@Field("aliuid") String aliuid,
                                                           @Field("havanaid") String havanaid);

        //获取信息
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("account/getaccountinfo")
        Observable<LoginResponse<UserInfo>> getUserInfo(@Field("need_detail") String need_detail,
                                                        @Field("type") String type,
                                                        @Field("value") String value,
                                                        @Field("ext_info_type") String extInfoType);

        //更新信息
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("account/setaccount")
        Observable<LoginResponse<Object>> setUserInfo(@Field("aliuid") String aliuid,
                                                      @FieldMap Map<String, String> userInfoMap);

        /**
         * The md5 value comes unchanged from getAddrList.
         */
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("account/getmap")
        Observable<LoginResponse<Object>> getAddrList(@Field("md5") String md5);

        //上传头像
        @GET("site/image/getPolicy")
        Observable<LoginResponse<OSSKeyInfo>> getOssKeyInfo(@Query("site_id") String site_id,
                                                            @Query("use_type") String use_type);

        @Multipart
        @POST()
        Observable<LoginResponse<ImageUploadInfo>> upload(@Url String url,
                                                          @Part("param") RequestBody param,
                                                          @Part MultipartBody.Part file);

        /**
         * Called by tokenValidate with the caller's token as the only field.
         */
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("oauth/tokenValidate")
        Observable<LoginResponse<TokenValidate>> tokenValidate(@Field("token") String token);

        /**
         * 刷新token
         */
        @FormUrlEncoded
        @Headers("Cache-Control: public," + CACHE_CONTROL_NETWORK)
        @POST("account/ssoTokenRefresh")
        Observable<LoginResponse<Token>> ssoTokenRefresh(@Field("secret") String secret);

    }

    /**
     * Subscribing triggers the request. subscribeOn moves the network call and the mapping onto an
     * io thread, and observeOn delivers every callback on the main thread. A non-200 envelope
     * reaches the subscriber as onError, never as a value.
     */
    public static <T> void setSubscribe(Observable<LoginResponse<T>> api, Observer<T> subscriber) {
        api.map(new LoginResponseFunc<T>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //token校验
    public static void validate(String token, LoginSubscriber subscriber) {
        // secret stays null unless a stored account exists and token is empty. In that case the
        // saved access token is sent instead, so validate with an empty token re-checks the saved
        // login. A null secret is dropped from the form.
        String secret = null;
        if (null != AccountIO.getAccount()) {
            if (TextUtils.isEmpty(token)) {
                secret = AccountIO.getAccount().getAccess_token();
            }
        }

        // Device details are collected into a map and sent as one JSON form field serialized by
        // the inherited Gson. The same block appears in refreshAccessToken.
        HashMap<String, String> ext_info_map = new HashMap<>();
        SystemInfo system = new SystemInfo(ContextReference.getContext());
        ext_info_map.put("device_id", system.getDeviceId());
        ext_info_map.put("user_agent", "2");
        ext_info_map.put("device_type", system.getPhoneModel());
        ext_info_map.put("os_version", system.getOSVersion());
        ext_info_map.put("app_version", VersionUtil.getVersionName(ContextReference.getContext()));
        String ext_info = getGson().toJson(ext_info_map);

        // AUAConstant.TB_APP_KEY is sent in the mtop_appkey field.
        setSubscribe(service.login(token, secret, AUAConstant.TB_APP_KEY, ext_info), subscriber);
    }

    //access_token刷新
    public static void refreshAccessToken(LoginBaseSubscriber<Token> subscriber) {
        // Needs a stored account, since getAccess_token is called on it directly. Sending an empty
        // token with this secret makes the same account/validate call as validate with an empty
        // token.
        String secret = AccountIO.getAccount().getAccess_token();

        HashMap<String, String> ext_info_map = new HashMap<>();
        SystemInfo system = new SystemInfo(ContextReference.getContext());
        ext_info_map.put("device_id", system.getDeviceId());
        ext_info_map.put("user_agent", "2");
        ext_info_map.put("device_type", system.getPhoneModel());
        ext_info_map.put("os_version", system.getOSVersion());
        ext_info_map.put("app_version", VersionUtil.getVersionName(ContextReference.getContext()));
        String ext_info = getGson().toJson(ext_info_map);

        setSubscribe(service.login("", secret, AUAConstant.TB_APP_KEY, ext_info), subscriber);
    }

    /**
     * The token is passed as is; the result arrives as TokenValidate data through setSubscribe.
     */
    public static void tokenValidate(String token, TokenValidateSubscriber subscriber) {
        setSubscribe(service.tokenValidate(token), subscriber);
    }

    /**
     * The platform token map becomes JSON in json_string. mtop_appkey and ext_info are null, so
     * Retrofit omits them.
     */
    @Deprecated
    private static void loginThird(String platform, Map<String, String> token_map, LoginSubscriber subscriber) {
        setSubscribe(service.loginThird(platform, getGson().toJson(token_map), null, null), subscriber);
    }

    /**
     * Sends the token as baichuan_token JSON with a null platform, which is omitted. Its ext_info
     * has no app_version, unlike validate's.
     */
    @Deprecated
    public static void loginThirdNew(String baichuan_token, LoginSubscriber subscriber) {
        HashMap<String, String> token_map = new HashMap<>();
        token_map.put("baichuan_token", baichuan_token);
        String json_string = getGson().toJson(token_map);

        HashMap<String, String> ext_info_map = new HashMap<>();
        SystemInfo system = new SystemInfo(ContextReference.getContext());
        ext_info_map.put("device_id", system.getDeviceId());
        ext_info_map.put("user_agent", "2");
        ext_info_map.put("device_type", system.getPhoneModel());
        ext_info_map.put("os_version", system.getOSVersion());
        String ext_info = getGson().toJson(ext_info_map);

        setSubscribe(service.loginThird(null, json_string, AUAConstant.TB_APP_KEY, ext_info), subscriber);
    }

    /**
     * Each platform helper sends nothing for a null subscriber and reports code 999 when
     * LoginConfig has the platform disabled. Otherwise it builds that platform's token map for
     * loginThird.
     */
    @Deprecated
    private static void loginThirdQQ(String token, LoginSubscriber subscriber) {
        if (subscriber != null) {
            if (!LoginConfig.enableQQ()) {
                subscriber.onError(new BaseApiException(999));
                return;
            }
            HashMap<String, String> token_map = new HashMap<>();
            token_map.put("qq_token", token);
            token_map.put("device", "Android");
            loginThird(PLATFORM_QQ, token_map, subscriber);
        }
    }

    @Deprecated
    private static void loginThirdWeiXin(String code, LoginSubscriber subscriber) {
        if (subscriber != null) {
            if (!LoginConfig.enableWeiXin()) {
                subscriber.onError(new BaseApiException(999));
                return;
            }
            HashMap<String, String> token_map = new HashMap<>();
            token_map.put("weixin_code", code);
            loginThird(PLATFORM_WEIXIN, token_map, subscriber);
        }
    }

    @Deprecated
    private static void loginThirdWeiBo(String token, String uid, LoginSubscriber subscriber) {
        if (subscriber != null) {
            if (!LoginConfig.enableWeiBo()) {
                subscriber.onError(new BaseApiException(999));
                return;
            }
            HashMap<String, String> token_map = new HashMap<>();
            token_map.put("weibo_token", token);
            token_map.put("weibo_uid", uid);
            loginThird(PLATFORM_WEIBO, token_map, subscriber);
        }
    }

    @Deprecated
    private static void loginThirdTaoBao(String token, String open_id, LoginSubscriber subscriber) {
        if (subscriber != null) {
            if (!LoginConfig.enableTaobao()) {
                subscriber.onError(new BaseApiException(999));
                return;
            }
            HashMap<String, String> token_map = new HashMap<>();
            token_map.put("taobao_token", token);
            token_map.put("taobao_openid", open_id);
            loginThird(PLATFORM_TAOBAO, token_map, subscriber);
        }
    }

    //向手机号发送验证码
    public static void sendSmsWithMobile(String phoneNumber, LoginBaseSubscriber<Object> subscriber) {
        // A null subscriber means no request is made, here and in each helper below that checks
        // it.
        if (subscriber != null) {
            setSubscribe(service.sendSMS(phoneNumber, null), subscriber);
        }
    }

    //已登录获取短信
    public static void sendSmsWithAliuid(LoginBaseSubscriber<Object> subscriber) {
        if (subscriber != null) {
            // mobile is null, so only the stored aliuid is sent. With no stored account both
            // fields are null and the form carries neither.
            setSubscribe(service.sendSMS(null, null == AccountIO.getAccount() ? null : AccountIO.getAccount().getAliuid()), subscriber);
        }
    }

    //验证手机号验证码，返回token
    public static void validatePhoneCode(String phoneNumber, String code, LoginBaseSubscriber<Token> subscriber) {
        if (subscriber != null) {
            // Sends mode 0 with the mobile and no aliuid; validateChangePhoneCode sends mode 1
            // with the aliuid and no mobile.
            setSubscribe(service.validatePhoneCode(phoneNumber, null, code, "0"), subscriber);
        }
    }

    //已登录用户验证原手机验证码(aliuid校验)，返回token
    public static void validateChangePhoneCode(String code, LoginBaseSubscriber<Token> subscriber) {
        if (subscriber != null) {
            // The account is checked for null before reading its aliuid, so a missing login sends
            // only code and mode.
            setSubscribe(service.validatePhoneCode(null, null == AccountIO.getAccount() ? null : AccountIO.getAccount().getAliuid(), code, "1"), subscriber);
        }
    }

    //绑定手机，返回登陆信息
    public static void bindMobile(String mobile, String code, LoginBaseSubscriber<Token> subscriber) {
        if (subscriber != null) {
            // The stored aliuid identifies the account that gets the mobile; the result is a
            // Token.
            setSubscribe(service.bindMobile(null == AccountIO.getAccount() ? null : AccountIO.getAccount().getAliuid(), mobile, code), subscriber);
        }
    }

    //绑定新手机
    public static void changeMobile(String token, String new_mobile, String new_code, LoginBaseSubscriber<Object> subscriber) {
        if (subscriber != null) {
            // The token, typically from validateChangePhoneCode, proves the old number, and the
            // stored aliuid names the account.
            setSubscribe(service.bindNewMobile(token, new_mobile, new_code, null == AccountIO.getAccount() ? null : AccountIO.getAccount().getAliuid()), subscriber);
        }
    }

    //获取用户信息
    public static void getSimpleUserInfo(String type, String value, LoginBaseSubscriber<UserInfo> subscriber) {
        if (subscriber != null) {
            // need_detail 0 and ext_info_type 00 are sent with the caller's type and value.
            // getUserInfo instead sends 1, ALIUID and 11 with the stored aliuid.
            setSubscribe(service.getUserInfo("0", type, value, "00"), subscriber);
        }
    }

    //获取地址列表
    public static void getAddrList(String md5, LoginBaseSubscriber<Object> subscriber) {
        if (subscriber != null) {
            setSubscribe(service.getAddrList(md5), subscriber);
        }
    }

    //获取用户信息
    public static void getUserInfo(LoginBaseSubscriber<UserInfo> subscriber) {
        if (subscriber != null) {
            // Looks up the logged-in account by its aliuid; with no stored account the value field
            // is omitted.
            setSubscribe(service.getUserInfo("1", USER_INFO_TYPE_ALIUID, null == AccountIO.getAccount() ? null : AccountIO.getAccount().getAliuid(), "11"), subscriber);
        }
    }

    //设置用户信息
    public static void setUserInfo(Map<String, String> userInfoMap, LoginBaseSubscriber<Object> subscriber) {
        if (subscriber != null) {
            // Each map entry becomes its own form field next to aliuid, and @FieldMap does not
            // accept null keys or values.
            setSubscribe(service.setUserInfo(null == AccountIO.getAccount() ? null : AccountIO.getAccount().getAliuid(), userInfoMap), subscriber);
        }
    }

    //使用手机号修改密码
    public static void modifyPasswordWithMobile(String phoneNum, String code, String pwd, LoginBaseSubscriber<Object> subscriber) {
        if (subscriber != null) {
            // The password is run through AlisIdSignUtils.encryptSign before sending, so the raw
            // pwd is never put in the form.
            String password = AlisIdSignUtils.encryptSign(pwd);
            setSubscribe(service.modifyPassword(null, phoneNum, code, password), subscriber);
        }
    }

    //使用aliuid修改密码
    public static void modifyPasswordWithAliuid(String phoneNum, String code, String pwd, LoginBaseSubscriber<Object> subscriber) {
        if (subscriber != null) {
            String password = AlisIdSignUtils.encryptSign(pwd);
            // Needs a stored account, since getAliuid is called on it directly, unlike
            // modifyPasswordWithMobile, which sends a null aliuid.
            setSubscribe(service.modifyPassword(AccountIO.getAccount().getAliuid(), phoneNum, code, password), subscriber);
        }
    }

    // 使用aliuid绑定手机同时重置密码
    public static void modifyPasswordAndBindMobile(String phoneNum, String code, String pwd, LoginBaseSubscriber<Object> subscriber) {
        if (subscriber != null) {
            String password = AlisIdSignUtils.encryptSign(pwd);
            // Needs a stored account; the encrypted password, phone and code go to
            // account/bindMobileAndResetPassword.
            setSubscribe(service.bindMobileAndResetPassword(AccountIO.getAccount().getAliuid(), phoneNum, code, password), subscriber);
        }
    }

    //确认绑定淘宝身份
    public static void bindTaobaoNotify(String havanaId, LoginBaseSubscriber<Object> subscriber) {
        // Runs without a subscriber check and needs a stored account. The havana id is passed
        // through encryptSign before sending.
        havanaId = AlisIdSignUtils.encryptSign(havanaId);
        setSubscribe(service.bindTaobaoNotify(AccountIO.getAccount().getAliuid(), havanaId), subscriber);
    }

    //刷新IdToken
    public static void refreshSsoToken(String idToken, LoginBaseSubscriber<Token> subscriber) {
        // The id token is sent in the secret field of account/ssoTokenRefresh.
        setSubscribe(service.ssoTokenRefresh(idToken), subscriber);
    }

    /**
     * Chains two requests. First it fetches the upload policy with site_id 14 and use_type 3.
     * Then, in that call's onResponse on the main thread, it posts the file to the URL the policy
     * names. A policy error is forwarded to observer, and the upload result reaches observer
     * through setSubscribe.
     */
    public static void uploadAvatar(final File file, final LoginBaseSubscriber<ImageUploadInfo> observer) {
        if (null != observer) {
            setSubscribe(service.getOssKeyInfo("14", "3"), new LoginBaseSubscriber<OSSKeyInfo>() {
                @Override
                public void onResponse(OSSKeyInfo ossKeyInfo) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // The part's filename is MD5.digest of the local file name, so the name itself
                    // is not sent.
                    MultipartBody.Part file_part = MultipartBody.Part.createFormData("file", MD5.digest(file.getName()), requestBody);
                    // The param part is ossKeyInfo.toString(), so that class's toString decides
                    // the text the server receives.
                    RequestBody keyInfo = RequestBody.create(MediaType.parse("text/plain"), ossKeyInfo.toString());
                    setSubscribe(service.upload(ossKeyInfo.upload_url, keyInfo, file_part), observer);
                }

                @Override
                public void onError(int code, String msg) {
                    observer.onError(code, msg);
                }
            });
        }
    }

    //登出
    public static void logout() {
        // Only AccountIO.clear is called; no request is sent.
        AccountIO.clear();
    }

    /**
     * Unwraps the envelope. Code 200 returns getData, which may be null, and any other code throws
     * the handler's exception, which RxJava passes to onError.
     */
    private static class LoginResponseFunc<T> implements Func1<LoginResponse<T>, T> {
        @Override
        public T call(LoginResponse<T> tLoginResponse) {
            // only the status is logged, the data may hold tokens
            LogUtil.d("response: " + tLoginResponse.getRetCode() + " " + tLoginResponse.getRetMsg());
            if (tLoginResponse.getRetCode() != 200) {
                throw loginExceptionHandler.getApiException(tLoginResponse.getRetCode(), tLoginResponse.getRetMsg());
            }
            return tLoginResponse.getData();
        }
    }
}

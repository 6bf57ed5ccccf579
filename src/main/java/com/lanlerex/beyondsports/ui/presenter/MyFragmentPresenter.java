/*
 * Drives the user-info view model of the my-fragment screen from LoginPresenter's static login
 * state. On initialize it binds the cached merged VIP info at once and, when logged in, refreshes
 * it from the network and binds again. login starts a login only when logged out and rebinds the
 * view model on success. Results reach an optional caller listener after the toast.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.login.Lock;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.databinding.FragmentMyBinding;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import javax.inject.Inject;

/**
 * 控制UI感知的逻辑
 */
public class MyFragmentPresenter extends Basepresenter {


    private ViewModelUserInfo viewModelUserInfo;

    @Inject
    public MyFragmentPresenter(Navigator navigator, ViewModelUserInfo viewModelUserInfo) {
        super(navigator);
        this.viewModelUserInfo = viewModelUserInfo;
    }


    @Override
    public void bindViewModel(ViewDataBinding binding) {
        ((FragmentMyBinding) binding).setViewModelUserInfo(viewModelUserInfo);
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void unsubscribeUseCase() {

    }

    @Override
    public void releaseViewModelComponent() {
        // Lets the view model release what it holds when the presenter is torn down.
        viewModelUserInfo.releaseComponent();
    }

    @Override
    public void initialize(Bundle state) {
        super.initialize(state);
        upDataUserInfo();
    }


    public void upDataUserInfo() {
        // Binding first shows cached data without waiting for the network; the refresh then
        // replaces it.
        viewModelUserInfo.bind(LoginPresenter.getVipUserInfo());
        if (LoginPresenter.isLogin()) {
            LoginPresenter.upDataUserInfo(new CBaseSubscriber<VipUserInfo>() {
                @Override
                public void onResponse(VipUserInfo vipUserInfo) {
                    // Rebuilds from the cache instead of using the response, so the bound object
                    // also holds the SDK's refreshed profile and passes the aliuid check.
                    VipUserInfo userInfo = LoginPresenter.getVipUserInfo();
                    viewModelUserInfo.bind(userInfo);
                }
            });
        }

    }


    public void login() {
        login(null);
    }


    /**
     * Does nothing when already logged in, so the listener is not called then; a null listener is
     * allowed.
     */
    public void login(final LanlerexUniversalAccount.ILoginListener listener) {
        if (!LoginPresenter.isLogin()) {
            Lock.init();
            LoginPresenter.login(new LanlerexUniversalAccount.ILoginListener() {
                @Override
                public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                    ToastUtilEx.showToast("登录成功");

                    viewModelUserInfo.bind(LoginPresenter.getVipUserInfo());
                    if (listener != null) {
                        listener.onSuccess(auaEventType, accountInfo);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (errorCode != LoginApi.userCancel) {
                        // A failed VIP fetch after login arrives with an empty message, so it
                        // shows "登录失败"; a user cancel shows nothing.
                        ToastUtilEx.showToast(StringUtil.isEmpty(errorMsg) ? "登录失败" : errorMsg);
                    }
                    if (listener != null) {
                        listener.onError(errorCode, errorMsg);
                    }
                }
            });
        }
    }

}

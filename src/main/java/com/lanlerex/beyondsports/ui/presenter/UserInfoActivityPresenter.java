/*
 * Presents the signed-in user's profile. It fills ViewModelUserInfo from the user info that
 * LoginPresenter holds, and on start it refreshes that info from the server when a login exists.
 * Phone binding, password change and logout are handed to LoginPresenter with listeners that show
 * a toast. On success the listeners rebind the view model, or for logout they broadcast the logout
 * and clear the cached user info.
 */
package com.lanlerex.beyondsports.ui.presenter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.beyondsports.base.Basepresenter;
import com.lanlerex.beyondsports.databinding.ActivityUserInfoBinding;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.model.subscriber.CBaseSubscriber;
import com.lanlerex.beyondsports.ui.dialog.CLoadingDialog;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.viewmodel.ViewModelUserInfo;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;

import javax.inject.Inject;

import thirdparty.hwangjr.rxbus.RxBus;

public class UserInfoActivityPresenter extends Basepresenter {

    ViewModelUserInfo viewModelUserInfo;
    @Inject
    public UserInfoActivityPresenter(Navigator navigator, ViewModelUserInfo viewModelUserInfo) {
        super(navigator);
        this.viewModelUserInfo = viewModelUserInfo;
    }


    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // The stored user info is bound first so the screen has content at once. When a login
        // exists, a fresh copy is fetched and bound again on response.
        upDataUserInfo();

        if (LoginPresenter.isLogin()) {
            LoginPresenter.upDataUserInfo(new CBaseSubscriber<VipUserInfo>() {
                @Override
                public void onResponse(VipUserInfo vipUserInfo) {
                    upDataUserInfo();
                }
            });
        }
    }

    public void upDataUserInfo(){
        viewModelUserInfo.bind(LoginPresenter.getVipUserInfo());
    }

    public String getNikeName() {
        // Returns an empty string instead of failing when no view model is set.
        return viewModelUserInfo==null?"":viewModelUserInfo.getUserNick();
    }

    public void bindMoble(){
        // On success the view model is rebound from LoginPresenter's user info. On failure the
        // message from the account service is shown, or a fixed fallback when that message is
        // empty.
        LoginPresenter.bindMobile(new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                ToastUtilEx.showToast("修改手机号成功");
                upDataUserInfo();
            }

            @Override
            public void onError(int i, String s) {
                ToastUtilEx.showToast(StringUtil.isEmpty(s)?"修改手机号失败":s);
            }
        });
    }

    public void changePsw() {
        // Follows the same pattern as bindMoble: rebind on success, and on failure show the
        // service message or a fallback.
        LoginPresenter.modifyPassword(new LanlerexUniversalAccount.ILoginListener() {
            @Override
            public void onSuccess(AUAEventType auaEventType, AccountInfo accountInfo) {
                ToastUtilEx.showToast("修改密码成功");
                upDataUserInfo();
            }

            @Override
            public void onError(int i, String s) {
                ToastUtilEx.showToast(StringUtil.isEmpty(s)?"修改密码失败":s);
            }
        });
    }

    public void logout() {
        // The loading dialog is shown before the call and hidden in both listener methods, so each
        // outcome clears it.
        CLoadingDialog.getInstance(navigator.getActivity()).setMsg("请稍候...").show();
        LoginPresenter.logout(new LanlerexUniversalAccount.IServiceListener() {
            @Override
            public void onSuccess(String... strings) {
                CLoadingDialog.hideLoading();
                ToastUtilEx.showToast("登出成功");
                // Subscribers receive the "LoginOut" event with the value true, and the cached
                // user info is cleared after the broadcast.
                RxBus.get().post("LoginOut", true);
                JsonCache.cleanVipUserInfo();
            }

            @Override
            public void onError(int i, String s) {
                CLoadingDialog.hideLoading();
                ToastUtilEx.showToast("登出失败");
            }
        });
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding) {
        // viewDataBinding must be an ActivityUserInfoBinding, or the cast throws.
        ActivityUserInfoBinding activityUserInfoBinding = (ActivityUserInfoBinding) viewDataBinding;
        activityUserInfoBinding.setViewModelUserInfo(viewModelUserInfo);
    }

    @Override
    public void releaseViewModelComponent() {
        viewModelUserInfo.releaseComponent();
    }

    @Override
    public void unsubscribeUseCase() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}

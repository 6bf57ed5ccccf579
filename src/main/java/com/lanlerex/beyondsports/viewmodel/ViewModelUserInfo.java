/*
 * Turns a VipUserInfo item and the global login state from LoginPresenter into the texts and flags
 * of the user and VIP header. Most getters check LoginPresenter.isLogin first, so logged-out users
 * see fixed prompts whatever the item holds. The nick, mobile and avatar come from the nested
 * UserInfo. The VIP message and button choices depend on isVip and on the item's isUnicom and
 * isUnicomRenew checks.
 */
package com.lanlerex.beyondsports.viewmodel;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.TimeHelper;
import com.lanlerex.framework.base.Navigator;
import com.lanlerex.framework.util.StringUtil;
import com.lanlerex.framework.viewmodel.ViewModel;

import javax.inject.Inject;

public class ViewModelUserInfo extends ViewModel<VipUserInfo> {

    @Inject
    public ViewModelUserInfo(@NonNull Navigator navigator) {
        super(navigator);
    }

    @Bindable
    public boolean isLogin () {
        return LoginPresenter.isLogin();
    }

    public UserInfo getUserInfo () {
        // Returns null when either the item or its nested userInfo is missing, and callers test
        // for that null.
        return item == null || item.userInfo == null ? null : item.userInfo;
    }

    @Bindable
    public String getAvatarUrl () {
        if (!isLogin()) return "";
        return getUserInfo() == null || StringUtil.isEmpty(getUserInfo().avatar_url) ? "" : getUserInfo().avatar_url;
    }

    @Bindable
    public String getUserNick () {
        if (!isLogin()) return "";
        UserInfo userInfo = getUserInfo();
        // Prefers nick, falls back to default_nick, and gives an empty string when both are empty.
        if (userInfo == null) {
            return "";
        } else if (!StringUtil.isEmpty(userInfo.nick)) {
            return getUserInfo().nick;
        } else if (!StringUtil.isEmpty(userInfo.default_nick)) {
            return userInfo.default_nick;
        } else
            return "";
    }

    @Bindable
    public String getUserMobile () {
        if (!isLogin()) return "";
        UserInfo userInfo = getUserInfo();
        // The mobile is hidden whenever LoginPresenter.needBindMobile returns true, even if
        // userInfo holds one.
        return LoginPresenter.needBindMobile() || userInfo == null ? "" : userInfo.mobile;
    }

    @Bindable
    public String getUserNickAndMobile () {
        String mobile = getUserMobile();
        // A nick of Ann with mobile 123 gives "Ann(123)". An empty mobile gives just the nick.
        return StringUtil.isEmpty(mobile) ? getUserNick() : getUserNick() + "(" + getUserMobile() + ")";
    }

    @Bindable
    public String getShowVipNick () {
        if (!isLogin()) return "立即登录\t|\t一键注册";
        return getUserNickAndMobile();
    }

    @Bindable
    public String getShowVipInfo () {
        if (!isLogin()) return "请登录后购买VIP会员";
        if (isVip()) {
            // rights_time is parsed with 0 as the default and turned into display text by
            // TimeHelper.convertMonth. An empty result skips both dated messages.
            long rights_time = StringUtil.str2Long(item.user.rights_time, 0L);
            String time = TimeHelper.convertMonth(Long.valueOf(rights_time));
            // A carrier user whose item reports isUnicomRenew always gets the active message.
            // Otherwise the unsubscribed message names the date when one is available. If neither
            // applies, control falls through to the general expiry text below.
            if (item.isUnicom()){
                //联通用户，如果有有效权益则为生效中状态
                if(item.isUnicomRenew()){
                    return "您的VIP会员已生效";
                }else if(!StringUtil.isEmpty(time)){
                    //无效权益，则为已退订状态
                    return "您的VIP会员已退订，请在"+time+"到期后重新续订";
                }
            }
            if (!StringUtil.isEmpty(time)) {
                return "您的会员将于"
                        + time
                        + "到期";
            }
        } else if (item != null && item.user != null
                && !StringUtil.isEmpty(item.user.rights_time)
                && item.user.rights_time.length() == 10) {
            return "您的会员已经过期";
        }
        return "您现在还不是VIP会员";
    }

    @Bindable
    public String getShowBuyButton () {
        if (!isLogin()) return "开通会员";
        if (isVip()) return "立即续费";
        return "开通会员";
    }

    // 联通用户不展示续费 按钮
    @Bindable
    public boolean getShowRenewButton() {
        // The result is true for logged-out users and non-VIPs. Only a logged-in VIP whose item
        // reports isUnicom hides the renew button. Short-circuiting means item is dereferenced
        // only after isVip has confirmed it is non-null.
        return !isLogin() || !isVip() || !item.isUnicom();
    }


    @Bindable
    public boolean isVip () {
        // The ternary binds after the && chain, so the item's own isVip is asked only when the
        // user is logged in and an item exists.
        return isLogin() && item != null ? item.isVip() : false;
    }

    @Bindable
    public boolean isUnicomRenewVip() {
        return isLogin() && item != null ? item.isUnicomRenew() : false;
    }

    @Bindable
    public boolean isShowIconBg () {
        // getAvatarUrl already returns an empty string when logged out, so the background appears
        // only for a logged-in user with a non-empty avatar URL.
        return isLogin() && item != null && !StringUtil.isEmpty(getAvatarUrl());
    }
}

/*
 * User details from UserService.getUserInfo, pairing a VipInfo with a login-SDK UserInfo. All
 * three checks read only user, and each returns false when user is null.
 */
package com.lanlerex.beyondsports.model.bean;

import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.framework.util.StringUtil;

import java.io.Serializable;

public class VipUserInfo implements Serializable{
    private static final long serialVersionUID = 6847658131028343886L;

    public VipInfo user;
    public UserInfo userInfo;

    public static class VipInfo implements Serializable{
        private static final long serialVersionUID = 7797889750292659755L;
        public String aliuid;
        public String rights_time;
        public String unicom_renew;
        public int vip;
    }

    /**
     * @return 是否是会员：rights_time 为10位数字且 vip == 1
     * */
    public boolean isVip(){
        // For example, rights_time "12345" fails the ten-digit match, so the result is false even
        // when vip is 1.
        return user != null && !StringUtil.isEmpty(user.rights_time) && user.rights_time.matches("\\d{10}") && user.vip == 1;
    }

    /**
     * @return unicom_renew 不为 "0" 时为 true
     * */
    public boolean isUnicom(){
        // A null unicom_renew also gives true here; only the exact string "0" gives false.
        return user != null && !"0".equals(user.unicom_renew);
    }

    /**
     * @return 是否是续费的联通用户（unicom_renew 为 "1"）
     * */
    public boolean isUnicomRenew(){
        return user != null && "1".equals(user.unicom_renew);
    }
}

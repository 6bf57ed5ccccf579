/*
 * Keeps one UserInfo and one AccountInfo in static fields shared across the process; each setter
 * replaces the stored object, and both getters return null until a setter has run.
 */
package com.lanlerex.alisportsloginsdk;

import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.model.UserInfo;

public class AUAInfo {
    private static UserInfo userInfo;
    private static AccountInfo accountInfo;

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        AUAInfo.userInfo = userInfo;
    }

    public static AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public static void setAccountInfo(AccountInfo accountInfo) {
        AUAInfo.accountInfo = accountInfo;
    }
}

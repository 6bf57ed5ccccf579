/*
 * Saves, reads and clears the signed-in account and the user profile as two JSON cache entries.
 * Both keys go through addPrefix, so every call shares the same prefix rule. isLogin checks only
 * the account entry, so a saved profile alone does not count as signed in.
 */
package com.lanlerex.alisportsloginsdk.utils.io;

import android.text.TextUtils;

import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.alisportsloginsdk.utils.Utils;
import com.lanlerex.framework.util.JsonCache;

public class AccountIO {

    public static void clear(){
        JsonCache.delete(addPrefix("aua_user_info"));
        JsonCache.delete(addPrefix("aua_account_info"));
    }

    public static void saveAccount(AccountInfo info){
        JsonCache.save(addPrefix("aua_account_info"),info);
    }

    public static AccountInfo getAccount(){
        return JsonCache.get(addPrefix("aua_account_info"), AccountInfo.class);
    }

    public static boolean isLogin(){
        return getAccount() != null;
    }

    public static UserInfo getUserInfo() {
        return JsonCache.get(addPrefix("aua_user_info"), UserInfo.class);
    }

    public static void saveUserInfo(UserInfo userInfo){
        JsonCache.save(addPrefix("aua_user_info"),userInfo);
    }

    public static String getMobile(){
        // Reads the cache twice; returns null when no profile is saved, otherwise the masked
        // mobile.
        return getUserInfo()!= null? Utils.maskMobile(getUserInfo().mobile) : null;
    }

    private static String addPrefix(String content){
        // An empty packageName gives bare keys, so entries saved before it is set are not found
        // after it is set.
        if(!TextUtils.isEmpty(AUAConstant.packageName)){
            return AUAConstant.packageName +"."+content;
        }
        return content;
    }

}

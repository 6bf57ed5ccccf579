/*
 * Stores app state: VIP user info and settings as JSON strings in shared preferences under fixed
 * keys, and page navigation entries in a greenDAO table. save writes nothing and getObject returns
 * null when ContextReference has no context. Settings also keep their cache value under a separate
 * key, which getSettingInfoMd5 reads back.
 */
package com.lanlerex.beyondsports.util;

import android.content.Context;

import com.lanlerex.beyondsports.model.bean.PageNavInfo;
import com.lanlerex.beyondsports.model.bean.PageNavInfoDao;
import com.lanlerex.beyondsports.model.bean.Setting;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.SharedPreferencesUtil;
import com.lanlerex.framework.util.StringUtil;

import java.util.List;

public class JsonCache {

    public static void saveVipUserInfo(VipUserInfo vipUserInfo) {
        save("VIP_USER_INFO", vipUserInfo);
    }

    public static void cleanVipUserInfo() {
        // Clearing stores an empty VipUserInfo instead of removing the key, so getVipUserInfo then
        // returns a default object, not null.
        VipUserInfo vipUserInfo = new VipUserInfo();
        save("VIP_USER_INFO", vipUserInfo);
    }

    public static VipUserInfo getVipUserInfo() {
        return getObject("VIP_USER_INFO", VipUserInfo.class);
    }


    public static void savePageNavInfo(List<PageNavInfo> pageNavInfos) {
        PageNavInfoDao pageNavInfoDao=GreenDaoManager.getDaoManager().getDaoSession().getPageNavInfoDao();
        // Replaces the table: every stored row is removed, then the new list is inserted in one
        // transaction.
        pageNavInfoDao.deleteAll();
        pageNavInfoDao.insertOrReplaceInTx(pageNavInfos);
    }

    public static List<PageNavInfo> getPageNavInfo() {
        PageNavInfoDao pageNavInfoDao=GreenDaoManager.getDaoManager().getDaoSession().getPageNavInfoDao();
        return pageNavInfoDao.loadAll();
    }


    public static void saveSettingInfo(Setting setting) {
        save("SETTING_INFO", setting);

        // The cache value is stored only when non-empty; otherwise the value stored before stays.
        if (setting != null && !StringUtil.isEmpty(setting.cache)) {
            Context mContext = ContextReference.getContext();
            if (mContext != null) {
                SharedPreferencesUtil.setSharedPreferences(mContext, "SETTING_INFO_MD5", setting.cache);
            }

        }
    }

    /**
     * Never returns null, and the returned setting always has non-null data.
     */
    public static Setting getSettingInfo() {
        Setting setting = getObject("SETTING_INFO", Setting.class);
        if (setting == null) {
            setting = new Setting();
        }
        if (setting.data == null) {
            setting.data = new Setting.SettingData();
        }
        return setting;
    }

    public static String getSettingInfoMd5() {
        // Null without a context, an empty string when nothing was stored.
        Context mContext = ContextReference.getContext();
        if (mContext == null) {
            return null;
        }
        return SharedPreferencesUtil.getSharedPreferencesValue(mContext, "SETTING_INFO_MD5", "");
    }

    public static void save(String tag, Object object) {
        Context mContext = ContextReference.getContext();

        // A null object is not written, so the previous value under the tag stays.
        if (mContext != null && object != null) {
            SharedPreferencesUtil.setSharedPreferences(mContext, tag, JsonUtil.toJson(object));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(String tag, Class<T> classTag) {
        T obj = null;

        Context mContext = ContextReference.getContext();
        if (mContext != null) {
            // An empty stored string means nothing was saved and yields null.
            String json = SharedPreferencesUtil.getSharedPreferencesValue(mContext, tag, "");
            if (!StringUtil.isEmpty(json)) {
                obj = JsonUtil.fromJson(json, classTag);
            }
        }

        return obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getObjectList(String tag, Class<T> classTag) {
        List<T> objList = null;

        Context mContext = ContextReference.getContext();
        if (mContext != null) {
            String json = SharedPreferencesUtil.getSharedPreferencesValue(mContext, tag, "");
            if (!StringUtil.isEmpty(json)) {
                objList = JsonUtil.json2List(json, classTag);
            }
        }

        return objList;
    }

}

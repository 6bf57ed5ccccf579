/*
 * Static helpers that pass player statistics and errors to the Motu video player monitor, send
 * custom events through the UT analytics default tracker, and format values for them. The commit
 * methods forward their arguments unchanged. utCustomEvent logs the event fields before building
 * and sending the hit. The remaining methods are standalone string helpers for joining map
 * entries, rounding decimals, converting ids and hashing, and they return an empty string on
 * failure instead of throwing.
 */
package com.youku.playersdk.statistics;

import android.util.Base64;

import com.alibaba.analytics.utils.Logger;
import com.alibaba.motu.videoplayermonitor.MotuMediaInfo;
import com.alibaba.motu.videoplayermonitor.MotuStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.MotuVideoPlayerMonitor;
import com.alibaba.motu.videoplayermonitor.errorStatistics.MotuVideoPlayErrInfo;
import com.alibaba.motu.videoplayermonitor.errorStatistics.MotuVideoPlayErrStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.fluentStatistics.FluentInfo;
import com.alibaba.motu.videoplayermonitor.fluentStatistics.FluentStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.impairmentStatistics.ImpairmentStatisticsInfo;
import com.alibaba.motu.videoplayermonitor.model.MotuMediaBase;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;

/**
 * UT事件监听
 */
public class UtTrackUtil {

    /**
     * 播放中关键事件指标统计
     */
    public static void commitPlayKeyStatistics(MotuMediaInfo motuMediaInfo, MotuStatisticsInfo statisticInfo) {
        MotuVideoPlayerMonitor.commitPlayKeyStatistics(motuMediaInfo, statisticInfo);
    }

    /**
     * 播放卡顿统计
     */
    public static void commitFluentStatistic(FluentInfo fluentSession, FluentStatisticsInfo videoPlayFluentStatisticsInfo) {
        MotuVideoPlayerMonitor.commitFluentStatistic(fluentSession, videoPlayFluentStatisticsInfo);
    }

    /**
     * 画质劣化统计
     */
    public static void commitImpairmentStatistic(MotuMediaBase motuMediaInfo, ImpairmentStatisticsInfo impairmentStatisticsInfo) {
        MotuVideoPlayerMonitor.commitImpairmentStatistic(motuMediaInfo, impairmentStatisticsInfo);
    }

    /**
     * 播放错误上报
     */
    public static void commitPlayErrInfoStatistics(MotuVideoPlayErrInfo motuVideoPlayErrInfo, MotuVideoPlayErrStatisticsInfo motuVideoPlayErrStatisticsInfo,boolean isPlaying) {
        MotuVideoPlayerMonitor.commitPlayErrInfoStatistics(motuVideoPlayErrInfo, motuVideoPlayErrStatisticsInfo,Boolean.valueOf(isPlaying));
    }

    /**
     * 自定义事件
     *
     * @param aPage
     * @param aEventId
     * @param aArg1
     * @param aArg2
     * @param aArg3
     * @param aHitMap
     */
    public static void utCustomEvent(String aPage, int aEventId, String aArg1, String aArg2, String aArg3, Map<String, String> aHitMap) {
        Logger.d("Youku_Analytics_UT", "utCustomEvent");
        // Logging happens before the hit is built, so the fields appear in the log even if
        // building or sending throws.
        printUtCustomData(aPage, aEventId, aArg1, aArg2, aArg3, aHitMap);
        //自定义事件
        UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(aPage, aEventId, aArg1, aArg2, aArg3, aHitMap);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }


    /**
     * 打印ut自定义事件埋点参数
     */
    public static void printUtCustomData(String aPage, int aEventId, String aArg1, String aArg2, String aArg3, Map<String, String> aHitMap) {
        Logger.i("Youku_Analytics_UT", "开始打印ut自定义事件埋点参数");
        Logger.i("Youku_Analytics_UT", "aPage:" + aPage);
        Logger.i("Youku_Analytics_UT", "aEventId:" + aEventId);
        Logger.i("Youku_Analytics_UT", "aArg1:" + aArg1);
        Logger.i("Youku_Analytics_UT", "aArg2:" + aArg2);
        Logger.i("Youku_Analytics_UT", "aArg3:" + aArg3);
        // guid and rguid are read from the default tracker's global properties, not from aHitMap;
        // the map's own entries are printed through joinEntries.
        Logger.i("Youku_Analytics_UT", "aHitMap:[guid:" + UTAnalytics.getInstance().getDefaultTracker().getGlobalProperty("guid") + ",rguid:" + UTAnalytics.getInstance().getDefaultTracker().getGlobalProperty("rguid") + ",bext:[" + joinEntries(aHitMap) + "]]");
        Logger.i("Youku_Analytics_UT", "结束打印ut自定义事件埋点参数");
    }

    /**
     * Joins entries as key:value pairs separated by commas, in the map's iteration order, so {a=1,
     * b=2} can give a:1,b:2. A null or empty map gives an empty string.
     */
    public static String joinEntries(Map<String, String> hashMap) {
        String s = "";
        if (hashMap == null || hashMap.size() <= 0) {
            return s;
        }
        StringBuffer extendBuilder = new StringBuffer();
        Iterator iter = hashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            extendBuilder.append(entry.getKey() + ":" + entry.getValue() + ",");
        }
        int len = extendBuilder.length();
        // Drops the trailing comma added after the last pair; len is above zero here because the
        // map had at least one entry.
        if (len > 0) {
            extendBuilder.deleteCharAt(len - 1);
        }
        s = extendBuilder.toString();
        return s;
    }
    /* 按指定小数位四舍五入 */
    public static String formatDouble(String value, int scale) {
        try {
            BigDecimal bigDecimal = new BigDecimal(value);
            return String.valueOf(bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP));
        } catch (Exception e) {
            Logger.e("formatDouble exception");
            return "";
        } catch (Error error) {
            Logger.e("formatDouble error");
            return "";
        }
    }

    /**
     * Returns a null id unchanged, and an all-digit id (the empty string included) as it is.
     * Otherwise it drops the first character, Base64-decodes the rest, parses that as a long and
     * shifts it right by 2, which floors it divided by 4, so a decoded 40 becomes 10. Any failure
     * on that path returns an empty string.
     */
    public static String evaluate(String id) {
        if (id == null) {
            return id;
        }
        // check for non-digit characters
        boolean isnum = true;
        int len = id.length();
        // Scans the whole string without stopping at the first non-digit. Character.isDigit also
        // accepts digits from other scripts, so such ids are returned unchanged too.
        while (--len >= 0) {
            if (!Character.isDigit(id.charAt(len))) {
                isnum = false;
            }
        }

        if (!isnum) {
            try {
                // new String turns the decoded bytes into text using the platform default charset.
                id = new String(Base64.decode(id.substring(1, id.length()),
                        Base64.DEFAULT));
                long l = Long.parseLong(id) >> 2;
                id = l + "";
                return id;
            } catch (Exception e) {
                Logger.e("evaluate exception");
                return "";
            } catch (Error error) {
                Logger.e("evaluate error");
                return "";
            }
        }
        return id;
    }

    /**
     * Returns the MD5 of the string's default-charset bytes as 32 lowercase hex characters. A null
     * string throws inside the try and yields an empty string.
     */
    public static String md5(String string) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            byte[] md = messageDigest.digest();
            StringBuilder res = new StringBuilder();
            for (int i = 0; i < md.length; i++) {
                String temp = Integer.toHexString(0xFF & md[i]);
                // Integer.toHexString drops a leading zero, so byte 0x0a gives "a" and is padded
                // to "0a", keeping two characters per byte.
                while (temp.length() < 2) {
                    temp = "0" + temp;
                }
                res.append(temp);
            }
            return res.toString();
        } catch (Exception e) {
            Logger.e("md5 exception");
            return "";
        } catch (Error error) {
            Logger.e("md5 error");
            return "";
        }

    }
}

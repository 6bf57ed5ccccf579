/*
 * Signs parameters by joining the map's values in ascending key order, appending the optional key,
 * taking the MD5 digest and returning a slice of it.
 */
package com.lanlerex.transactionkit.util;

import android.text.TextUtils;

import com.lanlerex.framework.model.data.security.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtil {
    public static String genSignStr(Map<String, String> md5ParamsMap, String md5) throws Exception {
        List<String> keys = new ArrayList<>(md5ParamsMap.keySet());
        Collections.sort(keys);
        String genMd5 = "";
        for (int i = 0; i < keys.size(); i++) {
            // Values are joined with no separator and keys are left out, so {b=2, a=1} gives "12".
            genMd5 += md5ParamsMap.get(keys.get(i));
        }

        // 没有密钥时只对参数串做摘要
        if (TextUtils.isEmpty(md5)) {
            genMd5 = MD5.digest(genMd5);
        } else {
            genMd5 = MD5.digest(genMd5 + md5);
        }

        // 对签名进行截取
        String sign;
        // The slice keeps characters 5 to 24, falls back to everything from 5 on, and returns a
        // digest shorter than 5 whole.
        try {
            sign = genMd5.substring(5, 25);
        } catch (IndexOutOfBoundsException e){
            try{
                sign = genMd5.substring(5, genMd5.length());
            }catch (IndexOutOfBoundsException e1){
                sign = genMd5;
            }
        }
        return sign;
    }
}

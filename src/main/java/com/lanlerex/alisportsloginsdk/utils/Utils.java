package com.lanlerex.alisportsloginsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.lanlerex.alisportsloginsdk.R;

import java.util.regex.Pattern;

public class Utils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * What the two sides of the title bar offer: back on the left alone, or cancel on the left and
     * register on the right.
     */
    public enum LoginSubTitle {
        back, cancel$register
    }

    public static void setLoginTitle(Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.aua_title)).setText(title);
    }

    /**
     * The listeners go to the sides in order, left first.
     */
    public static void setLoginSubTitle(Activity activity, LoginSubTitle subTitle, View.OnClickListener... listeners) {
        TextView left = activity.findViewById(R.id.aua_title_left);
        TextView right = activity.findViewById(R.id.aua_title_right);
        left.setOnClickListener(listeners[0]);
        if (subTitle == LoginSubTitle.back) {
            left.setText("返回");
            right.setVisibility(View.GONE);
        } else {
            left.setText("取消");
            right.setText("注册");
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listeners[1]);
        }
    }

    /**
     * Eleven digits starting with 1; a masked number such as 138****0000 is not one.
     */
    public static boolean validateMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 13800000000 becomes 138****0000; a shorter text is kept as it is.
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

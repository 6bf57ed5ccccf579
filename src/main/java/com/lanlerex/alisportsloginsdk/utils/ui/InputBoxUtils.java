/*
 * Switches the SMS code button between enabled and disabled, setting its text color from
 * AUAConstant or from the resource colors, and on enable it may also reset the label.
 */
package com.lanlerex.alisportsloginsdk.utils.ui;

import android.content.Context;
import android.widget.Button;

import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.R;

public class InputBoxUtils {

    /***
     * @param isCodeEntrance false表示验证码入口，否则表示倒计时按钮入口
     */
    public static void smsCodeInputEnable(Context ctx, Button button, boolean enable, boolean isCodeEntrance) {
        button.setEnabled(enable);
        if (enable) {
            // A configured color of 0 means unset, so the white resource color is used instead.
            if (AUAConstant.color_sms_input_enable == 0) {
                button.setTextColor(ctx.getResources().getColor(R.color.aua_white));
            } else {
                button.setTextColor(AUAConstant.color_sms_input_enable);
            }

            // The label is reset only when isCodeEntrance is false; disabling never changes the
            // text.
            if (!isCodeEntrance) {
                button.setText("获取验证码");
            }
        } else {
            if (AUAConstant.color_sms_input_disable == 0) {
                button.setTextColor(ctx.getResources().getColor(R.color.aua_grey_8));
            } else {
                button.setTextColor(AUAConstant.color_sms_input_disable);
            }
        }
    }
}

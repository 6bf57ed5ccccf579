package com.lanlerex.alisportsloginsdk.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import java.lang.reflect.Field;

/**
 * Reaches into the sign-in service's SMS code box, whose send button is its private field "a".
 */
public class ReflectionUtil {

    /**
     * Null when the box has no such button.
     */
    public static Button getSmsCodeInputButton(Object smsCodeInputBox) {
        if (smsCodeInputBox == null) {
            return null;
        }
        try {
            Field field = smsCodeInputBox.getClass().getDeclaredField("a");
            field.setAccessible(true);
            Object object = field.get(smsCodeInputBox);
            return object instanceof Button ? (Button) object : null;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtil.e(e);
            return null;
        }
    }

    /**
     * Rewrites the button's labels: "59秒重发" becomes "59S", "发送短信验证码" becomes "重新获取".
     */
    public static void modifyText(final Button button) {
        if (button == null) {
            return;
        }
        button.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().contains("秒重发")) {
                    button.setText(editable.toString().replace("秒重发", "S"));
                } else if (editable.toString().contains("发送短信验证码")) {
                    button.setText(editable.toString().replace("发送短信验证码", "重新获取"));
                }
            }
        });
    }
}

/*
 * Stand-in for the sign-in service's SMS code box (OpenAccount): the code field (id input_box) and
 * its send button, which counts down 60 seconds ("N秒重发") once a code is sent.
 */
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

public class SmsCodeInputBox extends LinearLayout {
    private static final String IDLE = "发送短信验证码";

    private final InputBoxWithClear code;
    private final Button a;

    public SmsCodeInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        code = new InputBoxWithClear(context, attrs);
        code.setId(ResourceUtils.getRId(context, "input_box"));
        addView(code, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        a = new Button(context);
        a.setText(IDLE);
        addView(a, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getCode() {
        return code.getEditTextContent();
    }

    public void setOnSendListener(OnClickListener listener) {
        a.setOnClickListener(listener);
    }

    public void startCountDown() {
        a.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                a.setText(millisUntilFinished / 1000 + "秒重发");
            }

            @Override
            public void onFinish() {
                a.setText(IDLE);
                a.setEnabled(true);
            }
        }.start();
    }
}

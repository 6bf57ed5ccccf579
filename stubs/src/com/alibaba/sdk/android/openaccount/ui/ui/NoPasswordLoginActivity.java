/*
 * Stand-in for the sign-in service's SMS login screen (OpenAccount): mobile and SMS code, checked by
 * the stand-in sign-in server, which makes an account for a new mobile.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.ui.widget.SmsCodeInputBox;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

import okhttp3.FormBody;

public class NoPasswordLoginActivity extends LoginBaseActivity {
    protected InputBoxWithClear mobileInputBox;
    protected SmsCodeInputBox smsCodeInputBox;
    /**
     * The screen's style settings; the stand-in has none.
     */
    protected Object attrs;

    @Override
    protected String layoutName() {
        return "openaccount_no_password_login";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobileInputBox = (InputBoxWithClear) findViewById(ResourceUtils.getRId(this, "mobile_input_box"));
        smsCodeInputBox = (SmsCodeInputBox) findViewById(ResourceUtils.getRId(this, "sms_code_input_box"));
        sendCodeTo(mobileInputBox, smsCodeInputBox);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login("login/sms", new FormBody.Builder()
                        .add("mobile", mobileInputBox.getEditTextContent())
                        .add("code", smsCodeInputBox.getCode()).build());
            }
        });
    }

    /**
     * Applies style settings to the screen; the stand-in has none to apply.
     */
    protected void useCustomAttrs(Activity activity, Object attrs) {
    }
}

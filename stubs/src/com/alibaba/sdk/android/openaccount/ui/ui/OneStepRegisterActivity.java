/*
 * Stand-in for the sign-in service's register screen (OpenAccount): mobile, SMS code and password,
 * registered by the stand-in sign-in server.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.ui.widget.SmsCodeInputBox;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

import okhttp3.FormBody;

public class OneStepRegisterActivity extends LoginBaseActivity {
    protected InputBoxWithClear mobileInputBox;
    protected SmsCodeInputBox smsCodeInputBox;

    @Override
    protected String layoutName() {
        return "openaccount_one_step_register";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobileInputBox = (InputBoxWithClear) findViewById(ResourceUtils.getRId(this, "mobile_input_box"));
        smsCodeInputBox = (SmsCodeInputBox) findViewById(ResourceUtils.getRId(this, "sms_code_input_box"));
        final InputBoxWithClear password = (InputBoxWithClear) findViewById(ResourceUtils.getRId(this, "password"));
        InputBoxWithClear code = (InputBoxWithClear) findViewById(ResourceUtils.getRId(this, "input_box"));
        sendCodeTo(mobileInputBox, smsCodeInputBox);
        enableNextWhenFilled(mobileInputBox, code, password);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login("register", new FormBody.Builder()
                        .add("mobile", mobileInputBox.getEditTextContent())
                        .add("code", smsCodeInputBox.getCode())
                        .add("password", password.getEditTextContent()).build());
            }
        });
    }
}

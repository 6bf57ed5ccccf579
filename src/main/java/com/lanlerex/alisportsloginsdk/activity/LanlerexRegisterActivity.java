/*
 * Customizes the SDK's one-step registration screen. It joins the Login stack for its lifetime,
 * sets the title and back behaviour, and disables the register button at start. The SMS-code send
 * button is enabled only while the typed mobile passes Utils.validateMobile. Each change to
 * mobileInputBox copies the text into mobile and re-runs doSendEnabled, which reaches the button
 * through getSmsCodeInputButton.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.alibaba.sdk.android.openaccount.ui.ui.OneStepRegisterActivity;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.alisportsloginsdk.utils.ReflectionUtil;
import com.lanlerex.alisportsloginsdk.utils.Utils;

import java.lang.reflect.Field;

public class LanlerexRegisterActivity extends OneStepRegisterActivity {

    /**
     * Cached after the first successful reflective lookup, so later calls skip the field read.
     */
    private Button smsCodeInputButton;
    /**
     * Starts empty, so the first doSendEnabled call validates an empty string.
     */
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Login.pushStack(this);

        Utils.setLoginTitle(this, "新用户注册");

        Utils.setLoginSubTitle(this, Utils.LoginSubTitle.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanlerexRegisterActivity.this.finishWithoutCallback();
            }
        });

        mobileInputBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile = s.toString();
                // Re-evaluates after every edit, so deleting a digit can disable the button again.
                LanlerexRegisterActivity.this.doSendEnabled();
            }
        });

        // Applies the rule once before any typing, because the watcher only fires on changes.
        doSendEnabled();

        // 修改验证码按钮的文字
        ReflectionUtil.modifyText(ReflectionUtil.getSmsCodeInputButton(smsCodeInputBox));

        Button registButton = findViewById(ResourceUtils.getRId(this, "next"));
        registButton.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Login.popStack(this);
    }

    @Override
    public void onBackPressed() {
        finishWithoutCallback();
    }

    private void doSendEnabled() {
        // When the button cannot be found, its enabled state stays as the inherited screen set it.
        if (getSmsCodeInputButton() != null)
            getSmsCodeInputButton().setEnabled(Utils.validateMobile(mobile));
    }

    private Button getSmsCodeInputButton() {
        if (smsCodeInputButton != null)
            return smsCodeInputButton;

        Class<?> clazz = smsCodeInputBox.getClass();
        try {
            // Reads the declared field named a from the input box's runtime class. A missing field
            // or denied access is logged and yields null. A non-Button value also yields null and
            // is not cached.
            Field field = clazz.getDeclaredField("a");
            field.setAccessible(true);
            Object object = field.get(smsCodeInputBox);
            if (object instanceof Button) {
                smsCodeInputButton = (Button) object;
                return smsCodeInputButton;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LogUtil.e(e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtil.e(e);
        }

        return null;
    }
}

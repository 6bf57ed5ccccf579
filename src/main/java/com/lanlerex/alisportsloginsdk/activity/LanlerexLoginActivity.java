/*
 * Customizes the account SDK's login screen. On creation it registers itself on the Login stack,
 * sets the title and back action, and wires links to the SMS login, agreement, password reset and
 * registration pages. It also restricts the login id field to digits, hides the history list and
 * disables the login button at start. The WeChat option goes through the inherited oauthWidget
 * only when Utils.isWeixinAvilible reports true. onDestroy removes the activity from the same
 * stack, so pushStack and popStack stay paired over the activity's lifetime.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.ui.LoginActivity;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithHistory;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.alibaba.sdk.android.pluto.Pluto;
import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.R;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.alisportsloginsdk.utils.Utils;

public class LanlerexLoginActivity extends LoginActivity {


    View oauthWeixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with popStack in onDestroy, so the Login stack holds this screen only while it
        // exists.
        Login.pushStack(this);

        Utils.setLoginTitle(this, "登录");

        Utils.setLoginSubTitle(this, Utils.LoginSubTitle.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar back closes through finishWithoutCallback, the same path as the
                // system back key below, instead of a plain finish.
                LanlerexLoginActivity.this.finishWithoutCallback();
            }
        });

        findViewById(R.id.sms_quick_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current listener is passed on, so the SMS login page reports to the same
                // caller as this screen.
                Login.enterSMSQuickLoginPage(LanlerexLoginActivity.this, Login.getCurrentListener());
            }
        });

        findViewById(R.id.tvAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host-supplied agreement listener takes precedence. Otherwise the built-in
                // WebViewActivity opens the address from AUAConstant.getUserManual under the extra
                // key url.
                if (AUAConstant.onClickAgreementListener == null) { // 如果没有配置协议，就自己掉自己的协议
                    Intent intent = new Intent(LanlerexLoginActivity.this, WebViewActivity.class);
                    intent.putExtra("url", AUAConstant.getUserManual());
                    startActivity(intent);
                } else {
                    AUAConstant.onClickAgreementListener.onClick();
                }
            }
        });

        findViewById(R.id.login_reset_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LanlerexLoginActivity.this, LanlerexResetPwdActivity.class));
            }
        });

        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login.enterRegisterPage(LanlerexLoginActivity.this, Login.getCurrentListener());
            }
        });

        // 将输入设为数字
        InputBoxWithHistory loginId = findViewById(ResourceUtils.getRId(this, "login_id"));
        // TYPE_CLASS_NUMBER brings up a digit keyboard for the login id.
        loginId.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        // 隐藏history提示
        View history = findViewById(ResourceUtils.getRId(this, "open_history"));
        history.setVisibility(View.GONE);

        // The session state is only logged here, and nothing on this screen branches on it.
        OpenAccountService openAccountService = Pluto.DEFAULT_INSTANCE.getBean(OpenAccountService.class);
        OpenAccountSession session = openAccountService.getSession();
        if (session != null) {
            LogUtil.w("session not null");
            if (session.isLogin()) {
                LogUtil.w("session isLogin");
            }
        }

        Button mLoginButton = findViewById(ResourceUtils.getRId(this, "next"));
        // Starts disabled before any input is entered.
        mLoginButton.setEnabled(false);

        oauthWeixin = findViewById(ResourceUtils.getRId(this, "oauth_2"));
        oauthWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the check fails, a web page opens instead of invoking the inherited
                // oauthWidget with this view.
                if (Utils.isWeixinAvilible(LanlerexLoginActivity.this)) {
                    oauthWidget.onClick(oauthWeixin);
                } else {
                    WebViewActivity.startActivity(LanlerexLoginActivity.this, "http://weixin.qq.com");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Login.popStack(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so leaving ends without a callback, the same as the
        // title-bar back.
        finishWithoutCallback();
    }

}

/*
 * Stand-in for the sign-in service's password login screen (OpenAccount): login id and password,
 * checked by the stand-in sign-in server.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithHistory;
import com.alibaba.sdk.android.openaccount.ui.widget.OauthWidget;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

import okhttp3.FormBody;

public class LoginActivity extends LoginBaseActivity {
    protected OauthWidget oauthWidget;

    @Override
    protected String layoutName() {
        return "openaccount_login";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final InputBoxWithHistory loginId = (InputBoxWithHistory) findViewById(ResourceUtils.getRId(this, "login_id"));
        final InputBoxWithClear password = (InputBoxWithClear) findViewById(ResourceUtils.getRId(this, "password"));
        oauthWidget = (OauthWidget) findViewById(ResourceUtils.getRId(this, "oauth"));
        enableNextWhenFilled(loginId, password);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login("login/password", new FormBody.Builder()
                        .add("loginId", loginId.getEditTextContent())
                        .add("password", password.getEditTextContent()).build());
            }
        });
    }
}

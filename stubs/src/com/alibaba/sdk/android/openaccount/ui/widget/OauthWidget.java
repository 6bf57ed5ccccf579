/*
 * Stand-in for the sign-in service's third-party login row (OpenAccount). No third-party service is
 * offered here, so a tap reports a failure to the listener.
 */
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.ui.LayoutMapping;

public class OauthWidget extends LinearLayout implements View.OnClickListener {
    private LoginCallback callback;

    public OauthWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (LayoutMapping.get(OauthWidget.class) != 0) {
            inflate(context, LayoutMapping.get(OauthWidget.class), this);
        }
    }

    public void setOauthOnClickListener(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onFailure(-1, "暂不支持第三方登录");
        }
    }

    /**
     * No authorization is ever started, so no result is awaited.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }
}

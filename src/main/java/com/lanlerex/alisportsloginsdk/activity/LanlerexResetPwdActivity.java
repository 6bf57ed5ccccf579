/*
 * Resets the password with a mobile number and SMS code, built on BaseSmsCodeActivity. initView
 * picks the layout, the boolean hooks turn on the password field with its eye toggle and star
 * display, and afterSet binds the button. Each tap shows a loading dialog and calls
 * LoginApi.modifyPasswordWithMobile. Success shows a toast, dismisses the dialog and finishes. An
 * error shows the server message and dismisses the dialog, leaving the screen open for another
 * try. onCreate and onDestroy pair pushStack and popStack on the Login stack.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.R;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;
import com.lanlerex.alisportsloginsdk.ui.LoadingDialogFragment;
import com.lanlerex.alisportsloginsdk.utils.Utils;
import com.lanlerex.framework.util.ToastUtil;

public class LanlerexResetPwdActivity extends BaseSmsCodeActivity {

    /**
     * Created lazily on the first tap and reused for later taps.
     */
    LoadingDialogFragment loadingDialogFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Login.pushStack(this);

        Utils.setLoginTitle(this, "重置密码");

        Utils.setLoginSubTitle(this, Utils.LoginSubTitle.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain finish, with no listener notification on the way out.
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        // As in the other screens, zero means no host layout override, so the bundled
        // aua_reset_pwd layout is used.
        if (AUAConstant.layout_resetpwd == 0)
            setContentView(R.layout.aua_reset_pwd);
        else
            setContentView(AUAConstant.layout_resetpwd);
    }

    @Override
    protected BaseSmsCodeActivity getActivity() {
        return this;
    }

    @Override
    protected boolean hasPassword() {
        return true;
    }

    @Override
    protected boolean hasPasswordEye() {
        return true;
    }

    @Override
    protected boolean showPwdStar() {
        return true;
    }

    @Override
    protected void afterSet() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingDialogFragment == null)
                    loadingDialogFragment = LoadingDialogFragment.newInstance();

                // Shown before the request starts, and dismissed in both callbacks.
                loadingDialogFragment.show(getSupportFragmentManager(), "loading");

                LoginApi.modifyPasswordWithMobile(getMobile(), getCode(), getPwd(), new LoginBaseSubscriber<Object>() {
                    @Override
                    public void onResponse(Object o) {
                        ToastUtil.showToast("修改密码成功");
                        if (loadingDialogFragment != null)
                            loadingDialogFragment.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // The server's message is shown as is, and the screen stays open so the
                        // user can retry.
                        ToastUtil.showToast(errorMessage);
                        if (loadingDialogFragment != null)
                            loadingDialogFragment.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Login.popStack(this);
    }
}

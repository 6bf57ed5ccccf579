/*
 * Lets the user set or change the login password with an SMS code, built on BaseSmsCodeActivity.
 * The mode comes from the from extra that fromDirect or fromSetPwd put into the Intent.
 * handleIntent reads it in initView and again in onNewIntent and stores it in setPwd, which then
 * chooses titles, button text and toasts. afterSet fills in the masked local mobile, locks that
 * field and binds the button to LoginApi.modifyPasswordWithAliuid. On success, quit(true) finishes
 * and reports MODIFY_PASSWORD to the current Login listener. Both the title-bar back and the
 * system back end with LoginNotify.userCancel.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.R;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.login.LoginNotify;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.alisportsloginsdk.utils.Utils;
import com.lanlerex.alisportsloginsdk.utils.io.AccountIO;
import com.lanlerex.framework.util.ContextReference;
import com.lanlerex.framework.util.ToastUtil;

// 设置或修改登录密码
public class LanlerexModifyPwdActivity extends BaseSmsCodeActivity {

    /**
     * These travel in the from extra and are the only values handleIntent maps. A missing extra
     * reads as -1.
     */
    private static final int FROM_NO_PWD = 20;  // 检测到未设置密码， 引导用户去设置
    private static final int FROM_DIRECT = 40;

    /**
     * Set by handleIntent: true for FROM_NO_PWD and false for FROM_DIRECT. Any other value leaves
     * it unchanged.
     */
    private boolean setPwd; // 是设置密码，而不是修改密码

    @Override
    protected void initView() {
        // The mode is read before the layout and titles, so the title choice below can depend on
        // setPwd.
        handleIntent(getIntent());

        // A zero layout id in AUAConstant means no host override, so the bundled aua_modify_pwd
        // layout is used.
        if (AUAConstant.layout_modifypwd == 0)
            setContentView(R.layout.aua_modify_pwd);
        else
            setContentView(AUAConstant.layout_modifypwd);

        Login.pushStack(this);

        Utils.setLoginSubTitle(this, Utils.LoginSubTitle.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quit(false);
            }
        });

        if (setPwd) {
            Utils.setLoginTitle(this, "设置登录密码");
            ToastUtil.showToastCenter(this, "您还未设置过登录密码, 请设置");
        }
        else
            Utils.setLoginTitle(this, "修改登录密码");
    }

    private void handleIntent(@Nullable Intent intent) {
        // With no Intent, or no from extra (default -1), the screen cannot tell its mode, so it
        // finishes.
        if (intent == null) {
            LogUtil.w("AlisportModifyPwdActivity: intent is null.");
            finish();
            return;
        }

        int from = intent.getIntExtra("from", -1);
        if (from == -1) {
            LogUtil.w("AlisportModifyPwdActivity: from == -1.");
            finish();
            return;
        }

        switch (from) {
            case FROM_DIRECT:
                setPwd = false;
                break;
            case FROM_NO_PWD:
                setPwd = true;
                break;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void afterSet() {
        // The mobile comes from the locally stored user info and is shown masked. The field is
        // disabled so it cannot be edited.
        etMobile.setText(Utils.maskMobile(Login.getUserInfoLocal().mobile));
        etMobile.setEnabled(false);

        if (setPwd)
            next.setText("设置密码");
        else
            next.setText("重置密码");

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends getMobile, getCode and getPwd from the base screen. Both callbacks choose
                // their toast wording from setPwd.
                LoginApi.modifyPasswordWithAliuid(getMobile(), getCode(), getPwd(), new LoginBaseSubscriber<Object>() {
                    @Override
                    public void onResponse(Object o) {
                        LogUtil.d("modifyPwdWithMobile success");
                        if (setPwd)
                            ToastUtil.showToast("设置成功");
                        else
                            ToastUtil.showToast("修改成功");
                        quit(true);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        LogUtil.w(errorCode + "; " + msg);
                        if (setPwd)
                            ToastUtil.showToast("设置失败 " + msg);
                        else
                            ToastUtil.showToast("修改失败 " + msg);
                    }
                });
            }
        });
    }

    @Override
    protected BaseSmsCodeActivity getActivity() {
        return this;
    }

    @Override
    protected boolean hasPassword() {
        return true;
    }

    private void quit(boolean success) {
        if (success) {
            finish();
            // finish runs first, then the current listener receives MODIFY_PASSWORD with the
            // account from AccountIO.
            Login.getCurrentListener().onSuccess(AUAEventType.MODIFY_PASSWORD, AccountIO.getAccount());
        } else {
            finish();
            LoginNotify.userCancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LoginNotify.userCancel();
    }


    @Override
    protected boolean isMobileValid() {
        // Only checks that the field is non-empty, because it holds the masked number filled in by
        // afterSet rather than typed input.
        return !TextUtils.isEmpty(getMobile());
    }

    /**
     * Both factories build the Intent from ContextReference's context, so callers need no Context
     * of their own. Starting the activity is left to the caller.
     */
    public static Intent fromDirect() {
        return new Intent(ContextReference.getContext(), LanlerexModifyPwdActivity.class).putExtra("from", FROM_DIRECT);
    }

    public static Intent fromSetPwd() {
        return new Intent(ContextReference.getContext(), LanlerexModifyPwdActivity.class).putExtra("from", FROM_NO_PWD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Login.popStack(this);
    }

}

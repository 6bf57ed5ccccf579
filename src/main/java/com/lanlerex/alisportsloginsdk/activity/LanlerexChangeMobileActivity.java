/*
 * The current number is read from AccountIO into a locked field, so isMobileValid is forced to
 * true and only the SMS code is sent for validation. The returned token travels to the bind screen
 * under the "code" extra. The bind screen's outcome comes back through onActivityResult with
 * Login.REQUEST_CODE_BIND. Only a success result closes this screen and reports BIND_MOBILE to
 * Login's current listener; the title's back button closes it as a user cancel. The screen sits on
 * Login's stack from initView until onDestroy.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.content.Intent;
import android.view.View;

import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.R;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.login.LoginNotify;
import com.lanlerex.alisportsloginsdk.model.Token;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.alisportsloginsdk.utils.Utils;
import com.lanlerex.alisportsloginsdk.utils.io.AccountIO;
import com.lanlerex.framework.util.ToastUtil;

/**
 * First step of changing the number. It verifies the SMS code sent to the current mobile, then
 * opens LanlerexBindMobileActivity in change mode with the returned token.
 */
public class LanlerexChangeMobileActivity extends BaseSmsCodeActivity {

    @Override
    protected void afterSet() {
        // The field shows the stored mobile and cannot be edited, which is why isMobileValid
        // always returns true.
        etMobile.setText(AccountIO.getMobile());
        etMobile.setEnabled(false);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the code is sent; the mobile shown in the field is not passed.
                LoginApi.validateChangePhoneCode(getCode(), new LoginBaseSubscriber<Token>() {
                    @Override
                    public void onResponse(Token data) {
                        Intent intent = new Intent(getApplicationContext(), LanlerexBindMobileActivity.class);
                        intent.putExtra(LanlerexBindMobileActivity.INTENT_BIND, LanlerexBindMobileActivity.BIND_MODE_CHANGE);
                        // The token is stored under "code", the key that
                        // LanlerexBindMobileActivity reads in change mode.
                        intent.putExtra("code", data.token);
                        startActivityForResult(intent, Login.REQUEST_CODE_BIND);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast("短信验证失败" + msg);
                        LogUtil.d("validateChangePhoneCode error: " + code + "; msg = " + msg);
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        if (AUAConstant.layout_changebindmobile == 0) {
            setContentView(R.layout.aua_bind_new_mobile);
        } else {
            setContentView(AUAConstant.layout_changebindmobile);
        }
        Login.pushStack(this);
        Utils.setLoginTitle(this, "换绑手机号");
        Utils.setLoginSubTitle(this, Utils.LoginSubTitle.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit(false);
            }
        });
    }

    @Override
    protected boolean isMobileValid() {
        return true;
    }

    @Override
    protected BaseSmsCodeActivity getActivity() {
        return this;
    }

    @Override
    protected boolean hasPassword() {
        return false;
    }

    private void quit(boolean success) {
        // finish comes before notifying, in the same order the bind screen uses.
        finish();
        if (success) {
            Login.getCurrentListener().onSuccess(AUAEventType.BIND_MOBILE, AccountIO.getAccount());
        } else {
            LoginNotify.userCancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing Intent or a false success extra, as when the user backs out of the bind
        // screen, leaves this screen open.
        if (requestCode == Login.REQUEST_CODE_BIND) {
            boolean success = false;
            if (data != null) {
                success = data.getBooleanExtra("success", false);
            }
            if (success) {
                quit(success);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Login.popStack(this);
    }
}

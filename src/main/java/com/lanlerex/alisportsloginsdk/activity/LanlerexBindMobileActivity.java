/*
 * An SMS-code screen with three modes, chosen from the INTENT_BIND extra: bind a mobile, bind the
 * new number as the second step of a change, or bind a mobile while also setting a login password.
 * handleIntent sets isChangeMobile and isFromPwd before initView picks the layout, titles and
 * password row. afterSet then wires the watchers and the next button to the API call for that
 * mode. Success, back press and the title's back button all go through quit. The activity is
 * pushed onto Login's stack in initView and popped in onDestroy.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.AUAEventType;
import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.alisportsloginsdk.R;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.login.LoginNotify;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;
import com.lanlerex.alisportsloginsdk.utils.Utils;
import com.lanlerex.alisportsloginsdk.utils.io.AccountIO;
import com.lanlerex.alisportsloginsdk.utils.ui.SuccessPop;
import com.lanlerex.framework.util.ToastUtil;

public class LanlerexBindMobileActivity extends BaseSmsCodeActivity {

    /**
     * Extra key and its three values. Change mode also reads the extra "code", which holds the
     * token from LanlerexChangeMobileActivity.
     */
    public static final String INTENT_BIND = "intent_bind";
    public static final String BIND_MODE_NEW = "bind_new";
    public static final String BIND_MODE_CHANGE = "bind_change";
    public static final String BIND_MODE_PWD = "bind_pwd";
    /**
     * Assigned only in password mode. In this class, getPwd and isPwdValid, which read it, are
     * reached only from password-mode paths.
     */
    EditText etPwd;
    /**
     * Mode flags set by handleIntent; both false means a plain bind.
     */
    private boolean isFromPwd;
    private boolean isChangeMobile;

    @Override
    protected void initView() {
        Login.pushStack(this);
        // The mode must be known before the layout, titles and password row below are set up.
        handleIntent(getIntent());
        // A host layout id of 0 means none was supplied, so the built-in layout is used.
        if (AUAConstant.layout_bindmobile == 0) {
            setContentView(R.layout.aua_bind_mobile);
        } else {
            setContentView(AUAConstant.layout_bindmobile);
        }
        Utils.setLoginTitle(this, isChangeMobile ? "换绑手机号" : "绑定手机号");
        // Password mode overrides the bind title set just above.
        if (isFromPwd) {
            Utils.setLoginTitle(this, "设置登录密码");
        }

        Utils.setLoginSubTitle(this, Utils.LoginSubTitle.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit(false);
            }
        });

        View llPwd = findViewById(R.id.ll_pwd);
        llPwd.setVisibility(isFromPwd ? View.VISIBLE : View.GONE);

        if (isFromPwd) {
            etPwd = findViewById(R.id.et_pwd);
            // Each password edit re-evaluates the next button, so the button turns on only once
            // both the code and the password pass validation.
            etPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    nextEnable();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Login.popStack(this);
    }

    @Override
    protected void afterSet() {

        if (isFromPwd) {
            // In password mode the button is relabelled, since submitting there both binds the
            // mobile and sets the password.
            next.setText("设置密码");
        }

        // Code edits re-run nextEnable, which in password mode also checks the password.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                nextEnable();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password mode is tested first. Change mode sends the old-number token from the
                // "code" extra along with the new mobile and code. Plain bind sends only the
                // mobile and the code.
                if (isFromPwd) {
                    // 绑定手机号及设置密码
                    LoginApi.modifyPasswordAndBindMobile(getMobile(), getCode(), getPwd(), new LoginBaseSubscriber<Object>() {
                        @Override
                        public void onResponse(Object data) {
                            quit(true);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtil.showToast("设置失败 " + msg);
                        }
                    });
                } else if (isChangeMobile) {
                    // 换绑手机号
                    Login.bindNewPhone(getIntent().getStringExtra("code"), getMobile(), getCode(), new LanlerexUniversalAccount.IServiceListener() {
                        @Override
                        public void onSuccess(String... msg) {
                            quit(true);
                        }

                        @Override
                        public void onError(int code, String message) {
                            // The exact server message "mobile已存在" gets its own toast; any other
                            // message is appended to the generic failure text.
                            if ("mobile已存在".equals(message)) {
                                ToastUtil.showToast("此手机号已被绑定");
                            } else {
                                ToastUtil.showToast("绑定失败 " + message);
                            }
                        }
                    });
                } else {
                    // 绑定手机号
                    Login.bindMobile(getMobile(), getCode(), new LanlerexUniversalAccount.IServiceListener() {
                        @Override
                        public void onSuccess(String... msg) {
                            quit(true);
                        }

                        @Override
                        public void onError(int code, String message) {
                            ToastUtil.showToast("绑定失败 " + message);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back counts as cancelling: quit(false) finishes the screen and calls
        // LoginNotify.userCancel in every mode.
        super.onBackPressed();
        quit(false);
    }

    @Override
    protected BaseSmsCodeActivity getActivity() {
        return this;
    }

    @Override
    protected boolean hasPassword() {
        // False in all three modes; password mode handles its field here through etPwd, getPwd and
        // isPwdValid.
        return false;
    }

    /**
     * Change mode reports back to LanlerexChangeMobileActivity through the result Intent, not the
     * listener. Password mode refreshes user info before notifying. Plain bind finishes and
     * notifies at once.
     */
    private void quit(boolean success) {
        if (isChangeMobile) {
            if (success) {
                // The result is set only after the success popup finishes, and the calling screen
                // reports success itself.
                SuccessPop.show(this, "绑定成功", new SuccessPop.IFinishListener() {
                    @Override
                    public void onFinish() {
                        // LanlerexChangeMobileActivity reads this "success" extra in
                        // onActivityResult and reports BIND_MOBILE itself.
                        setResult(RESULT_OK, new Intent().putExtra("success", true));
                        finish();
                    }
                });
            } else {
                // No result is set on cancel, so LanlerexChangeMobileActivity sees no success
                // extra and stays open, while the cancel is reported from here.
                finish();
                LoginNotify.userCancel();
            }
        } else if (isFromPwd) {
            if (success) {
                SuccessPop.show(this, "设置成功", new SuccessPop.IFinishListener() {
                    @Override
                    public void onFinish() {
                        // 设置密码成功, 刷新userinfo的状态
                        Login.getUserInfo(new LanlerexUniversalAccount.IUserInfoListener() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                // The screen closes and MODIFY_PASSWORD is reported only after the
                                // refresh succeeds; a refresh error leaves it open with a toast.
                                finish();
                                Login.getCurrentListener().onSuccess(AUAEventType.MODIFY_PASSWORD, AccountIO.getAccount());
                            }

                            @Override
                            public void onError(int code, String message) {
                                ToastUtil.showToast("设置失败 " + message);
                            }
                        });
                    }
                });
            } else {
                finish();
                LoginNotify.userCancel();
            }
        } else {
            // Plain bind finishes first, then reports either BIND_MOBILE with the stored account
            // or a user cancel.
            finish();
            if (success) {
                // 绑定成功
                Login.getCurrentListener().onSuccess(AUAEventType.BIND_MOBILE, AccountIO.getAccount());
            } else {
                LoginNotify.userCancel();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, which the change-mode submit later reads for the
        // "code" token.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // The extra must be present, because switching on a null String throws
        // NullPointerException. A value that matches no case leaves both flags as they were.
        String bindMode = intent.getStringExtra(INTENT_BIND);
        switch (bindMode) {
            case BIND_MODE_NEW:
                isChangeMobile = false;
                break;
            case BIND_MODE_CHANGE:
                isChangeMobile = true;
                break;
            case BIND_MODE_PWD:
                isChangeMobile = false;
                isFromPwd = true;
                // Password mode also tells the user up front why a password is needed.
                ToastUtil.showToastCenter(this, "您还未设置过登录密码,请先设置密码");
                break;
        }
    }

    @Override
    protected boolean isPwdValid() {
        // The trimmed length must be 6 to 16: "  abc123  " trims to 6 characters and passes, while
        // "abc12" fails.
        return !TextUtils.isEmpty(getPwd())
                && getPwd().length() <= 16 && getPwd().length() >= 6;
    }

    @Override
    protected String getPwd() {
        return etPwd.getText().toString().trim();
    }

    private void nextEnable() {
        // Code validity always gates the button; password mode adds the password check.
        if (isFromPwd) {
            boolean enable = isCodeValid() && isPwdValid();
            next.setEnabled(enable);
        } else {
            boolean enable = isCodeValid();
            next.setEnabled(enable);
        }
    }
}

/*
 * Base screen for entering a mobile number and an SMS code, and optionally a password, with a
 * send-code button and a "next" button. onCreate runs the subclass's initView, then binds the
 * shared views and listeners, then calls the afterSet hook. That order matters because the views
 * are looked up by id, so initView must install a layout that contains them first. Each text
 * change re-checks the fields and turns "next" on only when every required field passes. The
 * sending flag and the countdown timer are shared by the click handler, the countdown, onStart and
 * onStop, and they keep the send button from firing again while a countdown runs.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanlerex.alisportsloginsdk.R;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.network.LoginBaseSubscriber;
import com.lanlerex.alisportsloginsdk.utils.LogUtil;
import com.lanlerex.alisportsloginsdk.utils.Utils;
import com.lanlerex.alisportsloginsdk.utils.ui.InputBoxUtils;
import com.lanlerex.framework.util.ToastUtil;

public abstract class BaseSmsCodeActivity extends FragmentActivity {

    /**
     * True from a successful send until the countdown finishes or onStop cancels it; the click
     * handler returns early while it is set.
     */
    protected boolean sending = false;

    /**
     * Countdown created only on a successful send response; onStop cancels it and clears it to
     * null.
     */
    protected CountDownTimer timer;

    protected EditText etCode;

    protected EditText etPwd;

    protected EditText etMobile;

    protected Button next;

    protected Button btnSend;

    /**
     * Set by pwdToStar: true means the password is shown as plain text, false means it is masked.
     */
    protected boolean pwdStar;

    protected Button pwdEye;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setSmsCodeView();

        afterSet();
    }

    /**
     * Cancelling stops further ticks from touching the button after stop. onFinish is then not
     * called, so sending is cleared here, and the code can be sent again after the return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            timer = null;
            sending = false;
        }
    }

    /**
     * Re-applies the send button's enabled state on each return to the screen, since onStop may
     * have cleared sending; with an invalid mobile the label is also reset to the initial prompt.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isMobileValid()) {
            InputBoxUtils.smsCodeInputEnable(getActivity(), btnSend, true, sending);
        } else {
            InputBoxUtils.smsCodeInputEnable(getActivity(), btnSend, false, sending);
            btnSend.setText("获取验证码");
        }
    }

    /**
     * Must call setContentView with a layout that has the ids input, send, et_code and next, plus
     * et_pwd (and open_eye) when the subclass uses them; setSmsCodeView runs right after this.
     */
    protected abstract void initView();

    /**
     * Decides whether et_pwd is bound and whether setNext also requires a 6 to 16 character
     * password.
     */
    protected abstract boolean hasPassword();

    /**
     * Passed to InputBoxUtils on every call that changes the send button's state.
     */
    protected abstract BaseSmsCodeActivity getActivity();

    /**
     * Looks up the shared views and attaches every listener; any missing id gives a null view and
     * a crash on first use.
     */
    protected void setSmsCodeView() {
        etMobile = findViewById(R.id.input);
        btnSend = findViewById(R.id.send);
        etCode = findViewById(R.id.et_code);
        next = findViewById(R.id.next);

        if (hasPassword()) {
            etPwd = findViewById(R.id.et_pwd);
            etPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    setNext();
                }
            });

            // The initial mode comes from showPwdStar: its default true leads to pwdToStar(false),
            // so the field starts masked.
            if (hasPasswordEye()) {
                if (!showPwdStar()) {
                    pwdToStar(true);
                } else {
                    pwdToStar(false);
                }

                pwdEye = findViewById(R.id.open_eye);

                pwdEye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.d("onClick pwdeye");
                        // Flips the mode, then picks the icon from the new value: the eye-off
                        // drawable while the text is shown plainly, the eye-on drawable while it
                        // is masked.
                        pwdToStar(!pwdStar);
                        if (pwdStar) {
                            pwdEye.setBackground(getResources().getDrawable(R.drawable.aua_icon_eye_off));
                        } else {
                            pwdEye.setBackground(getResources().getDrawable(R.drawable.aua_icon_list_eye_on));
                        }
                    }
                });
            }
        }

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mobile is checked again at click time, because the button's enabled state
                // can lag behind the text.
                if (!isMobileValid()) {
                    ToastUtil.showToast("手机号格式不正确, 请重新输入");
                    return;
                }
                // A click during a countdown is ignored; otherwise the button is disabled before
                // the request so a second tap can't send twice.
                if (sending) {
                    return;
                } else {
                    InputBoxUtils.smsCodeInputEnable(getActivity(), btnSend, false, sending);
                }

                // 判断是否手机号
                if (Utils.validateMobile(getMobile())) {
                    // 手机号发送
                    LoginApi.sendSmsWithMobile(getMobile(), new LoginBaseSubscriber<Object>() {
                        @Override
                        public void onResponse(Object o) {
                            ToastUtil.showToast("短信验证码发送成功");
                            // 60 000 ms total with 1 000 ms ticks; integer division drops the
                            // remainder, so 59 400 ms left shows as "59S".
                            timer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    btnSend.setText(String.valueOf(millisUntilFinished / 1000) + "S");
                                }

                                @Override
                                public void onFinish() {
                                    // Clearing sending before the enable call lets the button come
                                    // back on when the current mobile is still valid.
                                    sending = false;
                                    InputBoxUtils.smsCodeInputEnable(getActivity(), btnSend, isMobileValid(), sending);
                                    btnSend.setText("重新获取");
                                }
                            };
                            timer.start();
                            // Set only after the response, so sending stays false while the
                            // request is in flight and the disabled button is what blocks repeat
                            // taps.
                            sending = true;
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // On failure the error message is shown and the button is re-enabled
                            // without a countdown, so the user can retry at once.
                            ToastUtil.showToast(msg);
                            InputBoxUtils.smsCodeInputEnable(getActivity(), btnSend, true, sending);
                        }
                    });
                } else {
                    // 按阿里账户发送
                    LoginApi.sendSmsWithAliuid(new LoginBaseSubscriber<Object>() {
                        @Override
                        public void onResponse(Object o) {
                            ToastUtil.showToast("短信验证码发送成功");
                            timer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    btnSend.setText(String.valueOf(millisUntilFinished / 1000) + "S");
                                }

                                @Override
                                public void onFinish() {
                                    sending = false;
                                    InputBoxUtils.smsCodeInputEnable(getActivity(), btnSend, isMobileValid(), sending);
                                    btnSend.setText("重新获取");
                                }
                            };
                            timer.start();
                            sending = true;
                        }

                        @Override
                        public void onError(int code, String msg) {
                            ToastUtil.showToast(msg);
                            InputBoxUtils.smsCodeInputEnable(getActivity(), btnSend, true, sending);
                        }
                    });
                }
            }
        });

        // Each edit to the mobile updates both the send button and the next button.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputBoxUtils.smsCodeInputEnable(getActivity(), btnSend, isMobileValid(), sending);
                setNext();
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNext();
            }
        });

    }

    /**
     * Hook that runs after all views are bound; subclasses can override it to adjust them.
     */
    protected void afterSet() {

    }

    /**
     * Uses the trimmed text, so a number typed with surrounding spaces still counts as valid.
     */
    protected boolean isMobileValid() {
        return !TextUtils.isEmpty(getMobile()) && Utils.validateMobile(getMobile());
    }

    protected String getMobile() {
        return etMobile.getText().toString().trim();
    }

    protected boolean isCodeValid() {
        return !TextUtils.isEmpty(getCode());
    }

    protected String getCode() {
        return etCode.getText().toString().trim();
    }

    protected boolean isPwdValid() {
        // Same rule as in LanlerexSetPwdActivity: 6 to 16 characters after trimming, bounds
        // inclusive.
        return !TextUtils.isEmpty(getPwd()) && getPwd().length() <= 16 && getPwd().length() >= 6;
    }

    protected String getPwd() {
        return etPwd.getText().toString().trim();
    }

    /**
     * Called from every field watcher; the password only takes part when hasPassword is true.
     */
    protected void setNext() {
        if (hasPassword()) {
            next.setEnabled(isMobileValid() && isCodeValid() && isPwdValid());
        } else {
            next.setEnabled(isMobileValid() && isCodeValid());
        }
    }

    /**
     * Default false: no eye toggle is bound, and pwdEye stays null.
     */
    protected boolean hasPasswordEye() {
        return false;
    }

    /**
     * true installs HideReturnsTransformationMethod, which shows the characters; false installs
     * PasswordTransformationMethod, which masks them.
     */
    protected void pwdToStar(boolean star) {
        LogUtil.d("pwdtostar " + star);
        if (star) {
            pwdStar = true;
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdStar = false;
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Default true starts the password masked; a subclass returning false starts it shown as plain
     * text.
     */
    protected boolean showPwdStar() {
        return true;
    }
}

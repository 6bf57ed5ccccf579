/*
 * SMS quick-login screen built on the OpenAccount no-password login activity, adding its own title
 * bar, links to password login, registration and the user agreement, plus WeChat OAuth. It
 * registers itself on Login's activity stack in onCreate and removes itself in onDestroy. Watchers
 * on the mobile and SMS boxes track whether each is empty to switch the next button, and track the
 * mobile text to switch the send button. The send button belongs to the parent's input box and is
 * reached by reflection. A watcher on its label rewrites the parent's countdown and resend text
 * and derives the local sending flag from that text.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.openaccount.OauthService;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.ui.NoPasswordLoginActivity;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.ui.widget.OauthWidget;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.lanlerex.alisportsloginsdk.AUAConstant;
import com.lanlerex.alisportsloginsdk.R;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.utils.ReflectionUtil;
import com.lanlerex.alisportsloginsdk.utils.Utils;
import com.lanlerex.framework.util.StringUtil;

public class LanlerexSMSQuickLoginActivity extends NoPasswordLoginActivity {

    /**
     * Both empty flags are recomputed together in each watcher from the boxes' current contents,
     * so either watcher leaves them consistent.
     */
    boolean mobileEmpty = false; // 手机号是否为空
    boolean smsEmpty = false; // 验证码是否为空
    Button nextBtn; // 下一步按钮
    InputBoxWithClear smsBox;
    OauthWidget oauthWidget;
    View oauthWeixin;
    /**
     * May be null if reflection finds no button; every use is guarded.
     */
    private Button smsCodeInputButton;
    /**
     * Raw, untrimmed mobile text, updated only by the mobile watcher and read by doSendEnabled.
     */
    private String mobile = "";
    /**
     * Derived only from the send button's label text, not from any request result.
     */
    private boolean sending;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Login.pushStack(LanlerexSMSQuickLoginActivity.this);

        Utils.setLoginTitle(this, "登录");
        // The two listeners handle cancel, which closes this screen, and register, which opens
        // registration with the current login listener.
        Utils.setLoginSubTitle(this, Utils.LoginSubTitle.cancel$register, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 注册
                Login.enterRegisterPage(LanlerexSMSQuickLoginActivity.this, Login.getCurrentListener());
            }
        });

        findViewById(R.id.pwd_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Login.enterLoginPage(LanlerexSMSQuickLoginActivity.this, Login.getCurrentListener());
            }
        });

        smsCodeInputButton = getSmsCodeInputButton();

        mobileInputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both buttons are refreshed here because a mobile edit can change the next state
                // and the send state.
                mobile = s.toString();
                mobileEmpty = StringUtil.isEmpty(mobileInputBox.getEditTextContent());
                smsEmpty = StringUtil.isEmpty(smsBox.getEditTextContent());
                doNextEnabled();
                doSendEnabled();
            }
        });

        smsBox = findViewById(ResourceUtils.getRId(this, "input_box"));
        smsBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An SMS code edit only affects the next button; the send button depends on the mobile
            // alone.
            @Override
            public void afterTextChanged(Editable s) {
                mobileEmpty = StringUtil.isEmpty(mobileInputBox.getEditTextContent());
                smsEmpty = StringUtil.isEmpty(smsBox.getEditTextContent());
                doNextEnabled();
            }
        });

        nextBtn = findViewById(ResourceUtils.getRId(this, "next"));
        // Starts disabled, because both boxes begin empty and no watcher has run yet.
        nextBtn.setEnabled(false);

        useCustomAttrs(this, attrs);

        TextView tvAgreement = findViewById(ResourceUtils.getRId(this, "tvAgreement"));
        // A host-supplied agreement listener takes precedence; only without one does the built-in
        // web page open with the configured manual URL.
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未设置回调时打开默认用户协议页面
                if (AUAConstant.onClickAgreementListener == null) {
                    Intent intent = new Intent(LanlerexSMSQuickLoginActivity.this, WebViewActivity.class);
                    intent.putExtra("url", AUAConstant.getUserManual());
                    startActivity(intent);
                } else {
                    // 回调
                    AUAConstant.onClickAgreementListener.onClick();
                }
            }
        });

        oauthWeixin = findViewById(ResourceUtils.getRId(this, "oauth_2"));

        // When WeChat is installed the click is forwarded to the OAuth widget as if its own WeChat
        // button were pressed; otherwise a web page opens instead.
        oauthWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isWeixinAvilible(LanlerexSMSQuickLoginActivity.this)) {
                    oauthWidget.onClick(oauthWeixin);
                } else {
                    WebViewActivity.startActivity(LanlerexSMSQuickLoginActivity.this, "http://weixin.qq.com");
                }
            }
        });

        oauthWidget = findViewById(ResourceUtils.getRId(this, "oauth"));

        // The layout may lack the widget; when the OAuth service is missing it is hidden, which
        // also stops onActivityResult from forwarding to it.
        if (oauthWidget != null) {

            if (OpenAccountSDK.getService(OauthService.class) == null) {
                oauthWidget.setVisibility(View.GONE);
            } else {
                oauthWidget.setOauthOnClickListener(new LoginCallback() {
                    @Override
                    public void onSuccess(OpenAccountSession openAccountSession) {

                        // This screen closes without its own callback first, then the session goes
                        // to the login callback once; a failure only forwards the code and
                        // message, and the screen stays open.
                        finishWithoutCallback();
                        LoginCallback callback = getLoginCallback();
                        if (callback != null) {
                            callback.onSuccess(openAccountSession);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        LoginCallback callback = getLoginCallback();
                        if (callback != null) {
                            callback.onFailure(i, s);
                        }
                    }
                });
            }

        }

        // Sets the initial send state from the empty mobile string before any typing.
        doSendEnabled();

        if (smsCodeInputButton != null) {
            // 改写倒计时与重发按钮的文案
            smsCodeInputButton.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The parent writes "N秒重发" while counting down and "发送短信验证码" when idle. The
                    // rewrite re-enters this watcher, but the new text no longer has either
                    // marker, so it stops after one pass. For example "59秒重发" becomes "59S" and
                    // sets sending to true.
                    if (editable.toString().contains("秒重发")) {
                        sending = true;
                        smsCodeInputButton.setText(editable.toString().replace("秒重发", "S"));
                    } else if (editable.toString().contains("发送短信验证码")) {
                        sending = false;
                        smsCodeInputButton.setText(editable.toString().replace("发送短信验证码", "重新获取"));
                    }
                }
            });

        }
    }

    /**
     * The keyboard is hidden each time the screen becomes visible, not only on first creation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void doNextEnabled() {
        if (mobileEmpty || smsEmpty) {
            nextBtn.setEnabled(false);
        } else {
            nextBtn.setEnabled(true);
        }
    }

    /**
     * Disabled during a countdown or while the mobile fails validation.
     */
    public void doSendEnabled() {
        if (smsCodeInputButton != null) {
            smsCodeInputButton.setEnabled(!sending && Utils.validateMobile(mobile));
        }
    }

    private Button getSmsCodeInputButton() {
        return ReflectionUtil.getSmsCodeInputButton(smsCodeInputBox);
    }

    /**
     * OAuth results are passed on only while the widget is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (oauthWidget != null && oauthWidget.getVisibility() == View.VISIBLE) {
            oauthWidget.authorizeCallback(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        Login.popStack(LanlerexSMSQuickLoginActivity.this);
    }
}

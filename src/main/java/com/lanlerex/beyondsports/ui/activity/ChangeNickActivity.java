/*
 * Lets the user edit and save a nickname. The field is prefilled from the "nick" query parameter
 * of the intent data. A trimmed, non-empty value goes to LoginPresenter.modifyNickName. On success
 * the screen posts true under the "ChangeUserInfo" tag on RxBus and closes; on failure it shows
 * the server's message or a fallback text.
 */
package com.lanlerex.beyondsports.ui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.lanlerex.alisportsloginsdk.LanlerexUniversalAccount;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.base.BaseActivity;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.TitleBarUtil;
import com.lanlerex.beyondsports.util.ToastUtilEx;
import com.lanlerex.beyondsports.util.UMCountUtil;
import com.lanlerex.framework.presenter.Presenter;
import com.lanlerex.framework.util.StringUtil;

import thirdparty.hwangjr.rxbus.RxBus;

/**
 * 修改昵称 (alisportcsport://change_nick?nick=): edits the nick; saving sends it to the account and
 * tells the user info screen ("ChangeUserInfo").
 */
public class ChangeNickActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick);
        TitleBarUtil.setTitle(this, "修改昵称");
        final EditText etNick = findViewById(R.id.et_nick);
        // If the data has no "nick" parameter, the query lookup yields null and the field starts
        // empty.
        etNick.setText(getIntentData(getIntent()).getQueryParameter("nick"));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is refused
                // before any request is sent.
                String nick = etNick.getText().toString().trim();
                if (StringUtil.isEmpty(nick)) {
                    ToastUtilEx.showToast("昵称不能为空");
                    return;
                }
                LoginPresenter.modifyNickName(nick, new LanlerexUniversalAccount.IServiceListener() {
                    @Override
                    public void onSuccess(String... strings) {
                        ToastUtilEx.showToast("修改昵称成功");
                        // The post comes before finish(), so any subscriber to this tag hears
                        // about the change while this activity is still alive.
                        RxBus.get().post("ChangeUserInfo", true);
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        // An error with an empty or null message falls back to the fixed failure
                        // text, so a toast always appears; the screen stays open for another try.
                        ToastUtilEx.showToast(StringUtil.isEmpty(s) ? "修改昵称失败" : s);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag passed here is false on resume and true on pause, so the two calls bracket the
        // time the screen is visible.
        UMCountUtil.myInfoNickName(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMCountUtil.myInfoNickName(this, true);
    }

    @Override
    public void injectComponent() {

    }

    @Override
    public Presenter getPresenter() {
        // There is no presenter object; the save goes through LoginPresenter's static method
        // instead.
        return null;
    }

    @Nullable
    @Override
    protected ViewDataBinding createDataBinding() {
        return null;
    }
}

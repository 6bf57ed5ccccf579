/*
 * Password-setting screen whose next button turns on only while the trimmed password is 6 to 16
 * characters long, re-checked on every edit. It pushes itself onto Login's activity stack in
 * onCreate and pops itself in onDestroy.
 */
package com.lanlerex.alisportsloginsdk.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanlerex.alisportsloginsdk.R;
import com.lanlerex.alisportsloginsdk.login.Login;
import com.lanlerex.alisportsloginsdk.utils.Utils;

public class LanlerexSetPwdActivity extends FragmentActivity {

    Button next;

    EditText etPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.aua_set_pwd_from_bind);

        Login.pushStack(LanlerexSetPwdActivity.this);

        Utils.setLoginTitle(this, "设置登录密码");

        etPwd = findViewById(R.id.et_pwd);

        next = findViewById(R.id.next);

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

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    protected String getPwd() {
        return etPwd.getText().toString().trim();
    }


    /**
     * Called after every edit, so the button always reflects the current text.
     */
    protected void setNext() {
        next.setEnabled(isPwdValid());
    }

    /**
     * getPwd trims, so leading and trailing spaces don't count: "  abc123  " passes as 6
     * characters, while "abc12" fails.
     */
    protected boolean isPwdValid() {
        return !TextUtils.isEmpty(getPwd()) && getPwd().length() <= 16 && getPwd().length() >= 6;
    }

    /**
     * Pops the stack entry that onCreate pushed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Login.popStack(LanlerexSetPwdActivity.this);
    }
}

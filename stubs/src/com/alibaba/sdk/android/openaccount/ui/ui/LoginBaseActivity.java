/*
 * Stand-in for the sign-in service's screens (OpenAccount), which no registry serves. Its login,
 * no-password login and register screens take the input, ask the stand-in sign-in server (the
 * setting "server" of server.properties, paths openaccount/...), show its error, or hand an
 * OpenAccountSession to the LoginCallback that was set before the screen opened.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.callback.LoginCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.alibaba.sdk.android.openaccount.ui.widget.SmsCodeInputBox;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;
import com.alibaba.sdk.android.pluto.Pluto;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class LoginBaseActivity extends Activity {
    private static final OkHttpClient client = new OkHttpClient();
    private static LoginCallback nextCallback;

    private LoginCallback loginCallback;
    protected Button next;

    /**
     * The callback of the screens opened from now on.
     */
    public static void setLoginCallback(LoginCallback callback) {
        nextCallback = callback;
    }

    protected abstract String layoutName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginCallback = nextCallback;
        setContentView(ResourceUtils.getIdentifier(this, "layout", layoutName()));
        next = (Button) findViewById(ResourceUtils.getRId(this, "next"));
    }

    protected LoginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * Closes the screen. The stand-in reports nothing when a screen closes, with or without this.
     */
    public void finishWithoutCallback() {
        finish();
    }

    /**
     * Next is enabled while none of the boxes is empty.
     */
    protected void enableNextWhenFilled(final InputBoxWithClear... boxes) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean filled = true;
                for (InputBoxWithClear box : boxes) {
                    filled &= !box.getEditTextContent().isEmpty();
                }
                next.setEnabled(filled);
            }
        };
        for (InputBoxWithClear box : boxes) {
            box.addTextChangedListener(watcher);
        }
    }

    /**
     * The send button of the code box asks the server to send a code to the mobile in the box.
     */
    protected void sendCodeTo(final InputBoxWithClear mobileBox, final SmsCodeInputBox codeBox) {
        codeBox.setOnSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post("sms/send", new FormBody.Builder().add("mobile", mobileBox.getEditTextContent()).build(), new Reply() {
                    @Override
                    public void ok(JSONObject data) {
                        codeBox.startCountDown();
                    }
                });
            }
        });
    }

    /**
     * Logs in with the form: the session goes to the callback; the server's error is shown.
     */
    protected void login(String path, FormBody form) {
        post(path, form, new Reply() {
            @Override
            public void ok(JSONObject data) {
                OpenAccountSession session = new OpenAccountSession(data.optString("token"));
                Pluto.DEFAULT_INSTANCE.getBean(OpenAccountService.class).setSession(session);
                if (loginCallback != null) {
                    loginCallback.onSuccess(session);
                }
            }
        });
    }

    private void post(String path, FormBody form, final Reply reply) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(server() + "/openaccount/" + path).post(form).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                show(main, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final JSONObject json = new JSONObject(response.body().string());
                    if (json.optInt("code") != 200) {
                        show(main, json.optString("message"));
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject data = json.optJSONObject("data");
                            reply.ok(data == null ? new JSONObject() : data);
                        }
                    });
                } catch (JSONException e) {
                    show(main, "服务器错误");
                }
            }
        });
    }

    private void show(Handler main, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginBaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static String server() {
        Properties properties = new Properties();
        try (InputStream in = LoginBaseActivity.class.getResourceAsStream("/server.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("server.properties", e);
        }
        return properties.getProperty("server");
    }

    private interface Reply {
        void ok(JSONObject data);
    }
}

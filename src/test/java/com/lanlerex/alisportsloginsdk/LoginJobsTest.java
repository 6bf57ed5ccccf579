package com.lanlerex.alisportsloginsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.lanlerex.alisportsloginsdk.activity.LanlerexBindMobileActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexChangeMobileActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexLoginActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexModifyPwdActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexRegisterActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexResetPwdActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexSMSQuickLoginActivity;
import com.lanlerex.alisportsloginsdk.utils.ReflectionUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import standin.LoginApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each job of the login SDK, from LanlerexUniversalAccount's calls as the app makes them, through the
 * SDK's screens, against the stand-in server.
 */
public class LoginJobsTest extends LoginTestBase {

    @Test
    public void smsQuickLoginLogsInOnlyWithTheSentCode() throws Exception {
        Heard heard = new Heard();
        LanlerexUniversalAccount.login(app, heard);
        LanlerexSMSQuickLoginActivity screen = opened(LanlerexSMSQuickLoginActivity.class);
        type(screen, R.id.mobile_input_box, "13900000001");
        String code = sendCode(sdkSendButton(screen), "13900000001");

        type(screen, R.id.input_box, "1" + code);
        click(screen, R.id.next);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(heard.done);
        assertFalse(LanlerexUniversalAccount.isLogin());

        type(screen, R.id.input_box, code);
        click(screen, R.id.next);
        await(heard);
        assertEquals(AUAEventType.LOGIN, heard.type);
        assertTrue(LanlerexUniversalAccount.isLogin());
        assertEquals("13900000001", LanlerexUniversalAccount.getUserInfo().mobile);
        assertEquals(heard.account.getAliuid(), LanlerexUniversalAccount.getAccountInfo().getAliuid());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordLoginLogsInOnlyWithThePassword() throws Exception {
        Heard heard = new Heard();
        LanlerexLoginActivity screen = passwordScreen(heard);
        type(screen, R.id.login_id, "13800000001");
        type(screen, R.id.password, "wrong-password");
        click(screen, R.id.next);
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(heard.done);
        assertFalse(LanlerexUniversalAccount.isLogin());

        type(screen, R.id.password, "abc12345");
        click(screen, R.id.next);
        await(heard);
        assertEquals(AUAEventType.LOGIN, heard.type);
        assertEquals("2088000000000001", LanlerexUniversalAccount.getAccountInfo().getAliuid());
        assertEquals("老球迷", LanlerexUniversalAccount.getUserInfo().nick);
    }

    @Test
    public void registerMakesAnAccountAndLogsIn() throws Exception {
        Heard heard = new Heard();
        LanlerexUniversalAccount.login(app, heard);
        click(opened(LanlerexSMSQuickLoginActivity.class), R.id.aua_title_right);
        LanlerexRegisterActivity screen = opened(LanlerexRegisterActivity.class);
        type(screen, R.id.mobile_input_box, "13900000002");
        type(screen, R.id.input_box, sendCode(sdkSendButton(screen), "13900000002"));
        type(screen, R.id.password, "pass1234");
        click(screen, R.id.next);
        await(heard);
        assertEquals(AUAEventType.REGISTER, heard.type);
        assertEquals("13900000002", LanlerexUniversalAccount.getUserInfo().mobile);
        assertTrue(LanlerexUniversalAccount.getUserInfo().has_password);
    }

    @Test
    public void resetPasswordLetsTheNewPasswordLogIn() throws Exception {
        Heard heard = new Heard();
        LanlerexLoginActivity login = passwordScreen(heard);
        click(login, R.id.login_reset_password);
        LanlerexResetPwdActivity reset = opened(LanlerexResetPwdActivity.class);
        type(reset, R.id.input, "13800000002");
        type(reset, R.id.et_code, sendCode((Button) reset.findViewById(R.id.send), "13800000002"));
        type(reset, R.id.et_pwd, "newpass1");
        click(reset, R.id.next);
        await(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_id, "13800000002");
        type(login, R.id.password, "newpass1");
        click(login, R.id.next);
        assertEquals(AUAEventType.LOGIN, await(heard).type);
    }

    @Test
    public void modifyPasswordWithTheCodeSentToTheBoundMobile() throws Exception {
        smsLogin("13800000003");
        Heard heard = new Heard();
        LanlerexUniversalAccount.enterModifyPassword(host(), heard);
        LanlerexModifyPwdActivity screen = opened(LanlerexModifyPwdActivity.class);
        assertEquals("138****0003", ((EditText) screen.findViewById(R.id.input)).getText().toString());
        type(screen, R.id.et_code, sendCode((Button) screen.findViewById(R.id.send), "13800000003"));
        type(screen, R.id.et_pwd, "changed99");
        click(screen, R.id.next);
        await(heard);
        assertEquals(AUAEventType.MODIFY_PASSWORD, heard.type);
        assertTrue(signsIn("13800000003", "changed99"));
        assertFalse(signsIn("13800000003", "abc12345"));
    }

    @Test
    public void bindMobileAfterLoginWithoutOne() throws Exception {
        Heard login = new Heard();
        LanlerexLoginActivity screen = passwordScreen(login);
        type(screen, R.id.login_id, "2088000000000004");
        type(screen, R.id.password, "abc12345");
        click(screen, R.id.next);
        await(login);
        assertEquals(null, LanlerexUniversalAccount.getUserInfo().mobile);

        Heard heard = new Heard();
        LanlerexUniversalAccount.enterBindMobile(host(), heard);
        LanlerexBindMobileActivity bind = opened(LanlerexBindMobileActivity.class);
        type(bind, R.id.input, "13900000003");
        type(bind, R.id.et_code, sendCode((Button) bind.findViewById(R.id.send), "13900000003"));
        click(bind, R.id.next);
        await(heard);
        assertEquals(AUAEventType.BIND_MOBILE, heard.type);
        assertEquals("13900000003", LanlerexUniversalAccount.getUserInfo().mobile);
    }

    @Test
    public void changeMobileVerifiesTheOldOneThenBindsTheNewOne() throws Exception {
        smsLogin("13900000004");
        Heard heard = new Heard();
        LanlerexUniversalAccount.enterBindMobile(host(), heard);
        LanlerexChangeMobileActivity verify = opened(LanlerexChangeMobileActivity.class);
        type(verify, R.id.et_code, sendCode((Button) verify.findViewById(R.id.send), "13900000004"));
        click(verify, R.id.next);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        LanlerexBindMobileActivity bind = opened(LanlerexBindMobileActivity.class);
        type(bind, R.id.input, "13900000005");
        type(bind, R.id.et_code, sendCode((Button) bind.findViewById(R.id.send), "13900000005"));
        click(bind, R.id.next);
        await(() -> shadowOf(bind).getResultIntent() != null || idleFor(1));
        shadowOf(verify).receiveResult(new Intent(verify, LanlerexBindMobileActivity.class),
                shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        await(heard);
        assertEquals(AUAEventType.BIND_MOBILE, heard.type);
        assertEquals("13900000005", LanlerexUniversalAccount.getUserInfo().mobile);
    }

    @Test
    public void logoutForgetsTheAccount() throws Exception {
        smsLogin("13900000006");
        Heard heard = await(logout());
        assertNotNull(heard.values);
        assertFalse(LanlerexUniversalAccount.isLogin());
        assertEquals(null, LanlerexUniversalAccount.getAccountInfo());
        assertEquals(null, LanlerexUniversalAccount.getUserInfo());
    }

    @Test
    public void refreshUserInfoReadsTheServersProfile() throws Exception {
        smsLogin("13800000001");
        Heard heard = new Heard();
        LanlerexUniversalAccount.refreshUserInfo(heard);
        await(heard);
        assertEquals("老球迷", heard.userInfo.nick);
        assertEquals("2088000000000001", LanlerexUniversalAccount.getUserInfo().aliuid);
        assertEquals("13800000001", LanlerexUniversalAccount.getUserInfo().mobile);
    }

    @Test
    public void setNickChangesTheProfile() throws Exception {
        smsLogin("13900000007");
        Map<String, String> nick = new HashMap<>();
        nick.put("nick", "新昵称");
        Heard heard = new Heard();
        LanlerexUniversalAccount.setUserInfo(heard, nick);
        await(heard);
        assertEquals(0, heard.code);
        assertEquals("新昵称", LanlerexUniversalAccount.getUserInfo().nick);
    }

    @Test
    public void uploadAvatarMakesTheImageTheAvatar() throws Exception {
        smsLogin("13900000008");
        File photo = File.createTempFile("photo", ".png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3, (byte) 0xff};
        Files.write(photo.toPath(), image);
        Heard heard = new Heard();
        LanlerexUniversalAccount.uploadAvatar(heard, photo);
        await(heard);
        assertEquals(0, heard.code);
        String avatar = LanlerexUniversalAccount.getUserInfo().avatar_url;
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(image, readAll(in));
        }
    }

    @Test
    public void ssoTokenIsKeptAndRefreshed() throws Exception {
        smsLogin("13900000009");
        String kept = LanlerexUniversalAccount.getAccountInfo().getSso_token();
        Heard get = new Heard();
        LanlerexUniversalAccount.getSsoToken(get);
        assertEquals(kept, await(get).values[0]);

        Heard refresh = new Heard();
        LanlerexUniversalAccount.refreshSsoToken(refresh);
        String fresh = await(refresh).values[0];
        assertNotEquals(kept, fresh);
        assertEquals(fresh, LanlerexUniversalAccount.getAccountInfo().getSso_token());
    }

    private static Heard logout() {
        Heard heard = new Heard();
        LanlerexUniversalAccount.logout(heard);
        return heard;
    }

    private static boolean idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return false;
    }

    /** Whether the sign-in server takes the password. */
    private static boolean signsIn(String mobile, String password) throws Exception {
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(standin.StandInServer.start().base + "/openaccount/login/password")
                .post(new okhttp3.FormBody.Builder().add("loginId", mobile).add("password", password).build()).build()).execute();
        return response.body().string().contains("\"code\":200");
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

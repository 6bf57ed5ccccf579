/*
 * Drives three account jobs through the login SDK's screens the way a user would: registering from
 * the SMS screen's title button, resetting a password from the password screen and then logging in
 * with it, and binding a mobile to an account that logged in without one. Each test starts the job
 * with a LanlerexUniversalAccount call and a Heard listener, then types into each opened screen.
 * It uses the codes AppRunner's send helpers return, clicks, runs the app until the listener hears
 * back, and checks the event type and the stored user info.
 */
package com.lanlerex.alisportsloginsdk;

import com.lanlerex.alisportsloginsdk.activity.LanlerexBindMobileActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexLoginActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexRegisterActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexResetPwdActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexSMSQuickLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The login SDK's jobs that the app's own screens only open (register, reset the password) or that need an account
 * without a mobile (bind one), from LanlerexUniversalAccount's calls as the app makes them, through the SDK's
 * screens, against the stand-in server. Logging in, the profile, the mobile, the password, the tokens and logging
 * out are tested through the app (MyFragmentTest, UserInfoActivityTest, ChangeNickActivityTest, BridgeActionsTest).
 */
public class LoginJobsTest extends LoginTestBase {

    @Test
    public void registerMakesAnAccountAndLogsIn() {
        Heard heard = new Heard();
        LanlerexUniversalAccount.login(app, heard);
        // The register screen opens from the SMS screen's title-right button, not from a
        // LanlerexUniversalAccount call.
        click(opened(LanlerexSMSQuickLoginActivity.class), R.id.aua_title_right);
        LanlerexRegisterActivity screen = opened(LanlerexRegisterActivity.class);
        AppRunner.type(screen, R.id.mobile_input_box, "13900000002");
        // The code typed is the one AppRunner.sendSmsCode returns for this mobile.
        AppRunner.type(screen, R.id.input_box, AppRunner.sendSmsCode(screen, "13900000002"));
        AppRunner.type(screen, R.id.password, "pass1234");
        click(screen, R.id.next);
        await(heard);
        assertEquals(AUAEventType.REGISTER, heard.type);
        assertEquals("13900000002", LanlerexUniversalAccount.getUserInfo().mobile);
        assertTrue(LanlerexUniversalAccount.getUserInfo().has_password);
    }

    @Test
    public void resetPasswordLetsTheNewPasswordLogIn() {
        Heard heard = new Heard();
        // The same Heard stays attached to the login through the whole reset, so the final LOGIN
        // event reaches it.
        LanlerexLoginActivity login = passwordScreen(heard);
        click(login, R.id.login_reset_password);
        LanlerexResetPwdActivity reset = opened(LanlerexResetPwdActivity.class);
        AppRunner.type(reset, R.id.input, "13800000002");
        AppRunner.type(reset, R.id.et_code, AppRunner.sendCode(reset.findViewById(R.id.send), "13800000002"));
        AppRunner.type(reset, R.id.et_pwd, "newpass1");
        click(reset, R.id.next);
        // The reset screen finishes itself on success; waiting for that first makes the toast
        // check read the success toast, not an earlier one.
        AppRunner.settleUntil(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // Back on the password screen, which is still open, the new password logs the same mobile
        // in.
        AppRunner.type(login, R.id.login_id, "13800000002");
        AppRunner.type(login, R.id.password, "newpass1");
        click(login, R.id.next);
        assertEquals(AUAEventType.LOGIN, await(heard).type);
    }

    @Test
    public void bindMobileAfterLoginWithoutOne() {
        Heard login = new Heard();
        LanlerexLoginActivity screen = passwordScreen(login);
        // This account id and password log in an account whose user info has no mobile.
        AppRunner.type(screen, R.id.login_id, "2088000000000004");
        AppRunner.type(screen, R.id.password, "abc12345");
        click(screen, R.id.next);
        await(login);
        assertEquals(null, LanlerexUniversalAccount.getUserInfo().mobile);

        Heard heard = new Heard();
        // enterBindMobile needs an activity to start from, so host() supplies a bare one; a
        // separate Heard keeps the bind's result apart from the login's.
        LanlerexUniversalAccount.enterBindMobile(host(), heard);
        LanlerexBindMobileActivity bind = opened(LanlerexBindMobileActivity.class);
        AppRunner.type(bind, R.id.input, "13900000003");
        AppRunner.type(bind, R.id.et_code, AppRunner.sendCode(bind.findViewById(R.id.send), "13900000003"));
        click(bind, R.id.next);
        await(heard);
        assertEquals(AUAEventType.BIND_MOBILE, heard.type);
        assertEquals("13900000003", LanlerexUniversalAccount.getUserInfo().mobile);
    }
}

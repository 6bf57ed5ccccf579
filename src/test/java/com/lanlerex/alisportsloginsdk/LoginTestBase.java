/*
 * Base for the SDK's Robolectric tests. Before each test it starts StandInServer, sets the app key
 * and secret, initialises the account SDK for the online environment and calls Lock.init. Heard
 * records whatever any of the SDK's three listener types reports, and await runs the app's queued
 * work until something has been heard. opened and click replay what a user does, failing the test
 * when the wrong screen opened or the view is disabled; smsLogin and passwordScreen chain them
 * into the two common login paths.
 */
package com.lanlerex.alisportsloginsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lanlerex.alisportsloginsdk.activity.LanlerexLoginActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexSMSQuickLoginActivity;
import com.lanlerex.alisportsloginsdk.login.Lock;
import com.lanlerex.alisportsloginsdk.model.AccountInfo;
import com.lanlerex.alisportsloginsdk.model.UserInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.AppRunner;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK set up as the app sets it up, the stand-in server, and the steps a user takes on the
 * SDK's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginTestBase {
    protected Application app;

    @Before
    public void initSdk() {
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        AUAConstant.setAlisAppKey("beyondsports-android");
        // LoginRulesTest replaces this secret later in a test to cause a signing error.
        AUAConstant.setAlisAppSecret("standin-login-secret");
        LanlerexUniversalAccount.init(app, null, LanlerexUniversalAccount.ENV_ONLINE);
        Lock.init();
    }

    /** What a listener heard. */
    protected static class Heard implements LanlerexUniversalAccount.ILoginListener,
            LanlerexUniversalAccount.IServiceListener, LanlerexUniversalAccount.IUserInfoListener {
        /**
         * done is the only field await watches; the other fields hold whatever the callback that
         * fired passed in.
         */
        public boolean done;
        public AUAEventType type;
        public AccountInfo account;
        public String[] values;
        public UserInfo userInfo;
        /**
         * Stays 0 unless onError runs, so a check for code 0 only shows that no nonzero error was
         * reported.
         */
        public int code;
        public String msg;

        @Override
        public void onSuccess(AUAEventType eventType, AccountInfo accountInfo) {
            done = true;
            type = eventType;
            account = accountInfo;
        }

        @Override
        public void onSuccess(String... msg) {
            done = true;
            values = msg;
        }

        @Override
        public void onSuccess(UserInfo userInfo) {
            done = true;
            this.userInfo = userInfo;
        }

        @Override
        public void onError(int code, String msg) {
            done = true;
            this.code = code;
            this.msg = msg;
        }
    }

    /** Runs the app until the listener has heard back. */
    protected static Heard await(Heard heard) {
        // Returns the same Heard so a call can chain, as in await(heard).type.
        AppRunner.settleUntil(() -> heard.done);
        return heard;
    }

    /** Creates the activity that was started last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T opened(Class<T> type) {
        // Takes the next started-activity intent off the queue, so each call uses up one start,
        // and two calls in a row expect two starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails when nothing was started or a different activity class was.
        assertTrue("opened " + type.getSimpleName(), intent != null && type.getName().equals(intent.getComponent().getClassName()));
        // setup() takes the activity through create, start and resume, so its views exist before
        // typing or clicking.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Refuses to click a disabled view, so a test fails at a step a user could not take.
        assertTrue("enabled", view.isEnabled());
        view.performClick();
    }

    /** Logs in on the SMS screen with the code sent to the mobile, as the app's login does. */
    protected Heard smsLogin(String mobile) {
        Heard heard = new Heard();
        LanlerexUniversalAccount.login(app, heard);
        LanlerexSMSQuickLoginActivity screen = opened(LanlerexSMSQuickLoginActivity.class);
        AppRunner.type(screen, R.id.mobile_input_box, mobile);
        // The code typed is the one AppRunner.sendSmsCode returns for this mobile.
        AppRunner.type(screen, R.id.input_box, AppRunner.sendSmsCode(screen, mobile));
        click(screen, R.id.next);
        return await(heard);
    }

    /** Opens the password login screen from the SMS screen. */
    protected LanlerexLoginActivity passwordScreen(Heard heard) {
        LanlerexUniversalAccount.login(app, heard);
        LanlerexSMSQuickLoginActivity screen = opened(LanlerexSMSQuickLoginActivity.class);
        // The SMS screen's pwd_login button opens the password screen, which opened then builds
        // from the second start.
        click(screen, R.id.pwd_login);
        return opened(LanlerexLoginActivity.class);
    }

    protected Activity host() {
        // A plain activity, built and resumed, for SDK calls that need one to start from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }
}

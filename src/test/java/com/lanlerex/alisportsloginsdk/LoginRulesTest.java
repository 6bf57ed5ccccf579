/*
 * Holds four tests. Signing is checked by recomputing a sign by hand and then swapping the app
 * secret so the server refuses a signed request. The login lock is checked by starting a second
 * login while the first one's screen is open, then closing that screen. Token expiry is checked by
 * expiring tokens through standin.LoginApi and then logging out and in again. The cookie store is
 * checked by reopening it over the same application.
 */
package com.lanlerex.alisportsloginsdk;

import android.content.Intent;

import com.lanlerex.alisportsloginsdk.activity.LanlerexSMSQuickLoginActivity;
import com.lanlerex.alisportsloginsdk.network.LoginApi;
import com.lanlerex.alisportsloginsdk.utils.PersistentCookieStore;
import com.lanlerex.alisportsloginsdk.utils.SignUtils;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules beneath the jobs: request signing, the login lock and cancel, the re-login when the
 * server answers code 20, and the cookie store.
 */
public class LoginRulesTest extends LoginTestBase {

    @Test
    public void requestsAreSignedOverTheSortedValuesAndAWrongSecretIsRefused() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("alisp_time", "100");
        params.put("a", "1");
        // Worked example: the values in sorted order (1, 100, 2) join to "11002", and the secret
        // "s" is appended to give "11002s"; the sign is characters 5 to 24 of that string's MD5
        // hex.
        assertEquals(DigestUtils.md5Hex("11002s").substring(5, 25), SignUtils.genSignStr(params, "s"));

        smsLogin("13700000001");
        // Changing the secret after login makes the next signed request fail, and the listener
        // gets the message 签名错误 and no user info.
        AUAConstant.setAlisAppSecret("not-the-secret");
        Heard heard = new Heard();
        LanlerexUniversalAccount.refreshUserInfo(heard);
        await(heard);
        assertEquals("签名错误", heard.msg);
        assertEquals(null, heard.userInfo);
    }

    @Test
    public void aSecondLoginWaitsAndClosingTheScreensCancels() throws Exception {
        Heard first = new Heard();
        LanlerexUniversalAccount.login(app, first);
        // The first login started the SMS screen; building it keeps it open, so that login stays
        // in progress.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<LanlerexSMSQuickLoginActivity> screen =
                Robolectric.buildActivity(LanlerexSMSQuickLoginActivity.class, intent).setup();

        Heard second = new Heard();
        LanlerexUniversalAccount.login(app, second);
        // While the first login is in progress, the second is refused at once with
        // LoginApi.processing and starts no screen.
        assertEquals(LoginApi.processing, second.code);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Pressing the title's left button and then destroying the screen cancels the first login,
        // whose listener gets code 10102 and leaves no one logged in.
        screen.get().findViewById(R.id.aua_title_left).performClick();
        screen.pause().stop().destroy();
        assertEquals(10102, first.code);
        assertFalse(LanlerexUniversalAccount.isLogin());

        // Once the first login has ended, a new login starts a screen again.
        LanlerexUniversalAccount.login(app, new Heard());
        assertTrue(shadowOf(app).getNextStartedActivity() != null);
    }

    @Test
    public void anExpiredTokenAnswersCode20AndLoggingInAgainGivesANewSsoToken() throws Exception {
        Heard loggedOut = new Heard();
        // Before any login, a refresh answers LoginApi.invalidateToken.
        LanlerexUniversalAccount.refreshSsoToken(loggedOut);
        assertEquals(LoginApi.invalidateToken, loggedOut.code);

        String old = smsLogin("13700000002").account.getSso_token();
        // Expires this account's tokens on the server side, so a refresh fails with the same code
        // even while logged in.
        standin.LoginApi.expireTokens(LanlerexUniversalAccount.getAccountInfo().getAliuid());
        Heard refresh = new Heard();
        LanlerexUniversalAccount.refreshSsoToken(refresh);
        assertEquals(LoginApi.invalidateToken, await(refresh).code);

        Heard logout = new Heard();
        // Logging out first lets smsLogin start a fresh login, whose SSO token must differ from
        // the expired one.
        LanlerexUniversalAccount.logout(logout);
        String fresh = smsLogin("13700000002").account.getSso_token();
        assertNotEquals(old, fresh);
        Heard again = new Heard();
        LanlerexUniversalAccount.refreshSsoToken(again);
        // code stays 0 unless onError sets it, so this checks that no error code came back.
        assertEquals(0, await(again).code);
    }

    @Test
    public void cookiesAreKeptAcrossStoresSentToTheirPathAndDroppedWhenExpired() {
        HttpUrl url = HttpUrl.parse("http://127.0.0.1:18106/login/account/validate");
        PersistentCookieStore store = new PersistentCookieStore(app);
        store.add(url, Cookie.parse(url, "sid=abc; Path=/login"));
        // A second sid with the same path replaces the first instead of adding to it.
        store.add(url, Cookie.parse(url, "sid=def; Path=/login"));
        store.add(url, Cookie.parse(url, "old=1; Path=/; Max-Age=3600"));
        store.add(url, Cookie.parse(url, "other=1; Path=/openaccount"));

        // A new store over the same app reads back what the first one saved.
        PersistentCookieStore reopened = new PersistentCookieStore(app);
        // For this url, sid (path /login) and old (path /) match, and other's /openaccount path
        // does not, which gives 2; get(0) is the replacing sid, so its value is def.
        assertEquals(2, reopened.get(url).size());
        assertEquals("def", reopened.get(url).get(0).value());
        // A different host gets none of these cookies.
        assertEquals(0, reopened.get(HttpUrl.parse("http://example.org/login/")).size());

        // Max-Age=0 expires old, so a reopened store returns only sid.
        store.add(url, Cookie.parse(url, "old=1; Path=/; Max-Age=0"));
        assertEquals(1, new PersistentCookieStore(app).get(url).size());
    }
}

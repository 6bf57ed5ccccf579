/*
 * Checks the my page reached from home's my tab, logged out and logged in. One test logs in and
 * opens each entry, reading the started intent from the activity's shadow. One goes through the
 * SMS and password login screens and the errors they toast. One measures and clears the cache and
 * checks that login and VIP state survive. The dialogText helper reads the loading text of the
 * latest dialog and requires it to be showing.
 */
package com.lanlerex.beyondsports.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlerex.alisportsloginsdk.activity.LanlerexLoginActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexRegisterActivity;
import com.lanlerex.alisportsloginsdk.activity.LanlerexResetPwdActivity;
import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import standin.AppRunner;

/** The my page, reached from the launcher: logged out and logged in, its entries, logging in, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class MyFragmentTest {

    @Test
    public void showsTheAccountFromTheServerAndOpensItsEntries() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        // Logged out, the page offers 登录 / 注册 and hides the logged-in section lin_login.
        assertTrue(AppRunner.visibleTexts(home).contains("登录 / 注册"));
        assertEquals(View.GONE, home.findViewById(R.id.lin_login).getVisibility());

        home.findViewById(R.id.lin_no_login).performClick();
        // The VIP texts come from the server after login, so the test waits for them, and then for
        // the avatar to load as a bitmap.
        AppRunner.logIn(home, "13800000005");
        List<String> vip = Arrays.asList("会员球迷", "您的会员将于2100年01月01日到期", "立即续费");
        AppRunner.settleUntil(() -> AppRunner.visibleTexts(home).containsAll(vip));
        List<String> texts = AppRunner.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(vip));
        assertEquals(View.GONE, home.findViewById(R.id.lin_no_login).getVisibility());
        ImageView avatar = home.findViewById(R.id.iv_photo);
        AppRunner.settleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);

        // The two arrays run in parallel; tv_login_buy and tv_buy both lead to BuyVipActivity.
        // Each intent is resolved through the package manager, so the class that would actually
        // open is compared by its full name.
        int[] entries = {R.id.lin_login, R.id.tv_login_buy, R.id.tv_buy, R.id.lin_order, R.id.lin_feed_back, R.id.lin_about};
        String[] screens = {"UserInfoActivity", "BuyVipActivity", "BuyVipActivity", "OrderListActivity", "FeedBackActivity",
                "AboutUsActivity"};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            AppRunner.settle(100);
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // screen its own tap started.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals("com.lanlerex.beyondsports.ui.activity." + screens[i], home.getPackageManager()
                    .resolveActivity(opened, 0).activityInfo.name);
        }
    }

    @Test
    public void logsInWithTheSmsCodeOrThePasswordAndShowsTheErrors() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        home.findViewById(R.id.lin_no_login).performClick();
        // Tapping the logged-out entry starts the SMS login screen, which the test then opens
        // itself.
        Activity sms = AppRunner.open(AppRunner.nextStartedActivity(home)).get();
        AppRunner.type(sms, R.id.mobile_input_box, "13800000005");
        String code = AppRunner.sendSmsCode(sms, "13800000005");
        // The typed code always differs from the one sent: if the sent code is 000000 it types
        // 000001, otherwise 000000.
        AppRunner.type(sms, R.id.input_box, code.equals("000000") ? "000001" : "000000");
        sms.findViewById(R.id.next).performClick();
        AppRunner.settleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginPresenter.isLogin());

        // The title's right button starts registration, and pwd_login starts password login, whose
        // reset link starts the reset screen.
        sms.findViewById(R.id.aua_title_right).performClick();
        assertEquals(LanlerexRegisterActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        sms.findViewById(R.id.pwd_login).performClick();
        Activity password = AppRunner.open(shadowOf(sms).getNextStartedActivity()).get();
        assertTrue(password instanceof LanlerexLoginActivity);
        password.findViewById(R.id.login_reset_password).performClick();
        assertEquals(LanlerexResetPwdActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());

        AppRunner.type(password, R.id.login_id, "13800000005");
        AppRunner.type(password, R.id.password, "wrong-password");
        password.findViewById(R.id.next).performClick();
        AppRunner.settleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginPresenter.isLogin());

        // With the right password the login finishes, home's my page shows the logged-in section
        // and the VIP nick, and 登录成功 is the latest toast.
        AppRunner.type(password, R.id.password, "abc12345");
        password.findViewById(R.id.next).performClick();
        AppRunner.settleUntil(() -> home.findViewById(R.id.lin_login).getVisibility() == View.VISIBLE);
        assertTrue(AppRunner.visibleTexts(home).contains("会员球迷"));
        assertEquals("登录成功", AppRunner.toast());
    }

    @Test
    public void clearingTheCacheKeepsTheLoginAndVip() throws Exception {
        HomeActivity home = AppRunner.startHome();
        // A 2048-byte file of zeros makes sure the cache is not empty.
        File cached = new File(home.getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[2048]);
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        TextView label = home.findViewById(R.id.tv_cache_msg);
        // the page, and the images that home has shown if the image cache is this app's
        long size = Files.walk(home.getCacheDir().toPath()).filter(Files::isRegularFile).mapToLong(f -> f.toFile().length()).sum();
        assertEquals(String.format(Locale.US, "%.2fKB", size / 1024.0), label.getText().toString());
        home.findViewById(R.id.lin_no_login).performClick();
        AppRunner.logIn(home, "13800000005");

        // The dialog first shows its progress text; after 1.5 seconds it reports success, the
        // label reads 暂无缓存, and the file is gone. Login, VIP and nick stay as they were.
        home.findViewById(R.id.lin_clean).performClick();
        assertEquals("清除缓存...", dialogText());
        AppRunner.settle(1500);
        assertEquals("暂无缓存", label.getText().toString());
        assertFalse(cached.exists());
        assertEquals("清除缓存成功", dialogText());
        assertTrue(LoginPresenter.isLogin());
        assertTrue(LoginPresenter.isVip());
        assertEquals("会员球迷", LoginPresenter.getUserInfo().nick);

        // After another second a second clean finds nothing and says so in the dialog.
        AppRunner.settle(1000);
        home.findViewById(R.id.lin_clean).performClick();
        assertEquals("暂无缓存, 不用清哒~", dialogText());
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is read from the dialog's tvLoadingText view, which holds both the progress
        // text and the result.
        return ((TextView) dialog.findViewById(R.id.tvLoadingText)).getText().toString();
    }
}

/*
 * Tests the user info page. Each test reaches it through userInfo, which opens the my tab, logs in
 * with a mobile of its own and opens the page from the logged-in row. The avatar tests go through
 * pick, which taps the avatar row, chooses the pick button in the popup, and returns to the picker
 * activity a content URI serving a picture fetched from the server. Other tests change the mobile
 * through a verify page and a bind page, set a password with an SMS code, and log out; after the
 * logout, home, paused meanwhile, shows the my tab logged out on resume.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.AppRunner;
import standin.StandInServer;

/** User info, opened from the logged-in my page: avatar, mobile, password, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class UserInfoActivityTest {

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        HomeActivity home = AppRunner.startHome();
        UserInfoActivity info = userInfo(home, "13900001001");
        // The avatar is the second child of the avatar row, and before any upload it holds no
        // bitmap.
        ImageView avatar = (ImageView) ((ViewGroup) info.findViewById(R.id.lin_photo)).getChildAt(1);
        assertFalse(avatar.getDrawable() instanceof BitmapDrawable);

        // The picture is read from the server so that the bytes later downloaded from the new
        // avatar_url can be compared exactly.
        byte[] picture = read(new URL(StandInServer.start().base + "/img/photo_7.png").openStream());
        pick(info, picture);
        AppRunner.settleUntil(() -> "上传图片成功".equals(AppRunner.toast()));
        AppRunner.settleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
        // The uploaded avatar must come back byte for byte, so an upright picture must be sent
        // unchanged.
        assertArrayEquals(picture, read(new URL(LoginPresenter.getUserInfo().avatar_url).openStream()));
    }

    /** A turned picture is saved upright before upload; when that fails, nothing is uploaded. */
    @Test
    public void aTurnedPictureThatCannotBeSavedUprightIsNotUploaded() throws Exception {
        HomeActivity home = AppRunner.startHome();
        UserInfoActivity info = userInfo(home, "13900001005");
        // Only the EXIF tag is changed; the pixels are those of photo_7.png.
        File turned = File.createTempFile("turned", ".png");
        Files.write(turned.toPath(), read(new URL(StandInServer.start().base + "/img/photo_7.png").openStream()));
        ExifInterface exif = new ExifInterface(turned.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The DCIM path under external storage is the one blocked here. It is deleted first
        // because createNewFile returns false when the path already exists.
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dcim.delete();
        assertTrue(dcim.createNewFile()); // a file where the folder should be: nothing can be written there

        // The bytes passed are those of the tagged file, so the 90-degree orientation comes with
        // the picture.
        pick(info, Files.readAllBytes(turned.toPath()));
        AppRunner.settleUntil(() -> "上传图片失败".equals(AppRunner.toast()));
        // The failure toast is not enough on its own: avatar_url must still be null, so nothing
        // reached the server.
        assertEquals(null, LoginPresenter.getUserInfo().avatar_url);
    }

    @Test
    public void changesTheMobileWithCodesToTheOldAndTheNewOne() {
        HomeActivity home = AppRunner.startHome();
        UserInfoActivity info = userInfo(home, "13900001002");
        assertEquals("13900001002", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());

        info.findViewById(R.id.rl_bind_phone).performClick();
        Intent toVerify = AppRunner.nextStartedActivity(info);
        Activity verify = AppRunner.open(toVerify).get();
        ((EditText) verify.findViewById(R.id.et_code)).setText(AppRunner.sendCode(verify.findViewById(R.id.send), "13900001002"));
        verify.findViewById(R.id.next).performClick();
        Intent toBind = AppRunner.nextStartedActivity(verify);
        Activity bind = AppRunner.open(toBind).get();
        ((EditText) bind.findViewById(R.id.input)).setText("13900001012");
        ((EditText) bind.findViewById(R.id.et_code)).setText(AppRunner.sendCode(bind.findViewById(R.id.send), "13900001012"));
        bind.findViewById(R.id.next).performClick();
        AppRunner.settleUntil(bind::isFinishing);
        // Robolectric does not route a finished activity's result back to its caller, so the test
        // passes the bind page's result code and intent to the verify page with the intent that
        // started the bind page.
        shadowOf(verify).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());

        // The toast and the new number on the user info page come only after that result arrives.
        AppRunner.settleUntil(() -> "修改手机号成功".equals(AppRunner.toast()));
        TextView phone = info.findViewById(R.id.tv_phone);
        AppRunner.settleUntil(() -> "13900001012".equals(phone.getText().toString()));
        assertEquals("13900001012", phone.getText().toString());
    }

    @Test
    public void setsThePasswordWithTheCodeToTheMobile() {
        HomeActivity home = AppRunner.startHome();
        UserInfoActivity info = userInfo(home, "13900001003");
        info.findViewById(R.id.lin_change_pws).performClick();
        Activity password = AppRunner.open(AppRunner.nextStartedActivity(info)).get();
        ((EditText) password.findViewById(R.id.et_code)).setText(AppRunner.sendCode(password.findViewById(R.id.send), "13900001003"));
        ((EditText) password.findViewById(R.id.et_pwd)).setText("secret88");
        password.findViewById(R.id.next).performClick();
        // The change must succeed with the code for the current mobile and the new password, and
        // the page must finish then.
        AppRunner.settleUntil(() -> "修改密码成功".equals(AppRunner.toast()));
        assertTrue(password.isFinishing());
    }

    @Test
    public void logOutShowsTheMyPageLoggedOut() {
        HomeActivity home = AppRunner.startHome();
        UserInfoActivity info = userInfo(home, "13900001004");
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Home is paused before the logout and resumed after it, so the my tab must show the
        // logged-out rows after the resume.
        instrumentation.callActivityOnPause(home);

        info.findViewById(R.id.tv_loginout).performClick();
        AppRunner.settleUntil(info::isFinishing);
        assertEquals("登出成功", AppRunner.toast());
        assertTrue(info.isFinishing());
        assertFalse(LoginPresenter.isLogin());

        instrumentation.callActivityOnResume(home);
        AppRunner.settle(500);
        // Logged out means the no-login row is visible and the login row is gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.lin_no_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lin_login).getVisibility());
    }

    /** Logs in on the my page and opens the user info from there. */
    static UserInfoActivity userInfo(HomeActivity home, String mobile) {
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        // Tapping the logged-out row asks for a login, which logIn completes with the given
        // mobile.
        home.findViewById(R.id.lin_no_login).performClick();
        AppRunner.logIn(home, mobile);
        // The logged-in row shows only once the login has gone through, so the test waits for it
        // before tapping.
        AppRunner.settleUntil(() -> home.findViewById(R.id.lin_login).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.lin_login).performClick();
        UserInfoActivity info = (UserInfoActivity) AppRunner.open(AppRunner.nextStartedActivity(home)).get();
        // A full second lets the page load the user's details before the caller reads them, for
        // example the nick 用户1005.
        AppRunner.settle(1000);
        return info;
    }

    /** Opens the picker from the avatar row and picks the picture. */
    private static void pick(UserInfoActivity info, byte[] picture) {
        info.findViewById(R.id.lin_photo).performClick();
        AppRunner.settle(300);
        // The picker choice sits in a popup window, reached as the application shadow's latest
        // popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        // The pick button starts a picker activity, which starts the ACTION_PICK intent itself, so
        // the result goes to the picker and not to info.
        Activity picker = AppRunner.open(AppRunner.nextStartedActivity(info)).get();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The content resolver shadow serves these bytes for the URI, so reading the picked URI
        // yields exactly the given picture.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(picture));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /**
     * Reads the stream until read returns -1 and returns the collected bytes; the
     * try-with-resources closes the passed stream even when a read throws.
     */
    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}

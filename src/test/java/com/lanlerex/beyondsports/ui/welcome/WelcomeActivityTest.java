package com.lanlerex.beyondsports.ui.welcome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.util.JsonCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.AppRunner;

/** The splash, from the launcher through App: it asks for what it lacks, loads the settings, then opens home. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void withThePermissionsItLoadsTheSettingsAndOpensHome() {
        // Because the permissions are granted before launch, no request is made and the next
        // started activity is the home intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppRunner.PERMISSIONS);
        WelcomeActivity splash = AppRunner.launch().get();

        Intent home = AppRunner.nextStartedActivity(splash);
        // By the time home has been started, the settings are already in JsonCache.
        assertEquals("直播", JsonCache.getSettingInfo().data.home_tab_live_name);
        assertEquals("alisportcsport://tab_home", home.getDataString());
        assertTrue(AppRunner.open(home).get() instanceof HomeActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutThemItAsksAndGoesOnOnceGranted() {
        WelcomeActivity splash = AppRunner.launch().get();
        AppRunner.settle(3000);
        // Without the permissions the settings have not been loaded yet, so the live tab name is
        // still null.
        assertNull(JsonCache.getSettingInfo().data.home_tab_live_name);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog

        // assertArrayEquals fails if the request differs from AppRunner.PERMISSIONS in order or
        // count.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(AppRunner.PERMISSIONS, asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Three GRANTED results are built, one for each entry the request is expected to hold.
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        // The request code is read back from the shadow so that the activity can match the result
        // to its own request.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);

        Intent home = AppRunner.nextStartedActivity(splash);
        assertEquals("alisportcsport://tab_home", home.getDataString());
    }

    /** The user refuses and chose not to be asked again: the app goes on without them. */
    @Test
    public void refusedForGoodItGoesOnWithoutThem() {
        WelcomeActivity splash = AppRunner.launch().get();
        AppRunner.settle(3000);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog

        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED};
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        // assertSame checks that the last request is still the same object, which means the denial
        // did not trigger a new request.
        assertSame("asked no more", request, shadowOf(splash).getLastRequestedPermission());
        Intent home = AppRunner.nextStartedActivity(splash);
        assertEquals("alisportcsport://tab_home", home.getDataString());
    }
}

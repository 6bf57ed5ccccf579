/*
 * Drives the app from home to the about page: it starts home, opens the my tab, taps its about
 * row, opens the activity that tap started, and checks every visible text in order, from the back
 * label to the version line.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanlerex.beyondsports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.AppRunner;

/** About us, opened from the my page: the app's name and version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class AboutUsActivityTest {

    @Test
    public void showsTheAppsNameAndVersion() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        // The pause lets the my tab's page come up before its about row is tapped.
        AppRunner.settle(500);
        home.findViewById(R.id.lin_about).performClick();
        Activity about = AppRunner.open(AppRunner.nextStartedActivity(home)).get();
        assertEquals(Arrays.asList("返回", "了解我们", "BeyondSports", "版本 1.0"), AppRunner.visibleTexts(about));
    }
}

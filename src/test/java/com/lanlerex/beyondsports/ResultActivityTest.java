package com.lanlerex.beyondsports;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SSO result screen: a token result goes on to the SSO login, whose answer closes it; a failed or empty result closes it at once. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void closesOnEachResultTheSsoLoginSends() {
        Intent[] results = {new Intent().putExtra("applySSOTokenResult", Activity.RESULT_OK),
                new Intent().putExtra("applySSOTokenResult", Activity.RESULT_CANCELED), new Intent()};
        for (Intent result : results) {
            ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
        }
    }
}

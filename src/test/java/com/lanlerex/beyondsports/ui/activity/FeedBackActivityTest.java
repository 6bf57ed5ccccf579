/*
 * Opens feedback from the my tab and taps its mail row twice. With no app that handles the mail
 * intent, the tap shows a toast and starts nothing. Once a mail activity is registered for the
 * exact intent that UriUtil.gotoSendMail builds, the same tap starts an ACTION_SENDTO intent whose
 * data is mailto: plus the feedback address.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.lanlerex.beyondsports.R;
import com.lanlerex.beyondsports.util.UriUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppRunner;

/** Feedback, opened from the my page: the mail to the feedback address, or the toast without a mail app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class FeedBackActivityTest {

    @Test
    public void mailsTheFeedbackAddressOrSaysThereIsNoMailApp() {
        HomeActivity home = AppRunner.startHome();
        home.findViewById(R.id.lin_my).performClick();
        AppRunner.settle(500);
        home.findViewById(R.id.lin_feed_back).performClick();
        Activity feedBack = AppRunner.open(AppRunner.nextStartedActivity(home)).get();

        feedBack.findViewById(R.id.tv_msg).performClick();
        AppRunner.settle(100);
        assertEquals("您的手机未安装邮箱类软件，请去应用市场下载", AppRunner.toast());
        // Nothing may be started while no mail app resolves the intent.
        assertNull(shadowOf(feedBack).getNextStartedActivity());

        // The resolve info is registered against the intent built by gotoSendMail with the same
        // address, so the intent the screen builds now resolves to this compose activity.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(feedBack.getPackageManager()).addResolveInfoForIntent(UriUtil.gotoSendMail("feedback@mail.example"), mail);
        feedBack.findViewById(R.id.tv_msg).performClick();
        // No settle comes between tap and check, so the tap must start the mail activity straight
        // away.
        Intent sent = shadowOf(feedBack).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:feedback@mail.example", sent.getDataString());
    }
}

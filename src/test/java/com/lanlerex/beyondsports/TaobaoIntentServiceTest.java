/*
 * Feeds TaobaoIntentService a push message and follows the notification it posts. push builds the
 * intent service with an id and a JSON body, runs it, and reads notification 1 back. tap fires the
 * notification's content intent and opens the activity that intent started. A message with an href
 * opens MatchDetailActivity, and one without opens HomeActivity.
 */
package com.lanlerex.beyondsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.ui.activity.MatchDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.AppRunner;
import standin.StandInServer;

/** A push message posts a notification; its tap opens the message's link, or home when it has none. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class TaobaoIntentServiceTest {

    @Test
    public void aMessagesNotificationOpensItsLinkOrHome() throws Exception {
        StandInServer.start();
        // The href carries a match_detail link, which the tap below must turn into
        // MatchDetailActivity.
        Notification notification = push("{\"title\":\"英超第32轮\",\"content\":\"阿森纳vs切尔西 即将开始\","
                + "\"href\":\"alisportcsport://match_detail?league_id=1232&nav_id=1005&title=英超\"}");
        assertEquals("英超第32轮", shadowOf(notification).getContentTitle().toString());
        assertEquals("阿森纳vs切尔西 即将开始", shadowOf(notification).getContentText().toString());
        assertTrue(tap(notification) instanceof MatchDetailActivity);

        // Has no href, so the tap falls back to HomeActivity.
        assertTrue(tap(push("{\"title\":\"会员\",\"content\":\"首月15元\"}")) instanceof HomeActivity);
    }

    private static Notification push(String body) {
        Application app = RuntimeEnvironment.getApplication();
        // The body extra carries the JSON message, and the id extra is "1" on every push.
        Intent message = new Intent(app, TaobaoIntentService.class).putExtra("id", "1").putExtra("body", body);
        Robolectric.buildIntentService(TaobaoIntentService.class, message).create().handleIntent();
        // Every push reads notification id 1, so the second push's notification is read from the
        // same id as the first one's.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static Object tap(Notification notification) throws PendingIntent.CanceledException {
        // send() fires the PendingIntent, and AppRunner.open builds the activity it started so
        // that its class can be checked.
        notification.contentIntent.send();
        return AppRunner.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
    }
}

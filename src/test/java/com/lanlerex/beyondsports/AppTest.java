/*
 * Checks what the application starts at launch, in the order it started them. First comes
 * TaobaoIntentService with the "registered" command, once a push token is set. Then comes
 * MatchinfoService, which when run sends a bind message whose JSON names the live-list topic.
 */
package com.lanlerex.beyondsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lanlerex.beyondsports.model.bean.BindMatchMessage;
import com.lanlerex.beyondsports.util.JsonUtil;
import com.taobao.accs.AccsConnection;
import com.taobao.agoo.PushRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** What App starts for the pushes: this device's push registration, and the match-info channel whose bind sends the live-list bind message. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void registersForPushesAndBindsTheMatchInfoChannel() {
        Application app = RuntimeEnvironment.getApplication();

        // getNextStartedService hands out services in start order, so the registration must have
        // started before the match-info service.
        Intent registered = shadowOf(app).getNextStartedService();
        assertEquals(TaobaoIntentService.class.getName(), registered.getComponent().getClassName());
        assertEquals("registered", registered.getStringExtra("command"));
        assertNotNull(PushRegistration.getToken());

        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals(MatchinfoService.class.getName(), bound.getComponent().getClassName());
        // Runs the service's start command so that it sends over AccsConnection; the last message
        // sent is read back as UTF-8 JSON and parsed as a BindMatchMessage.
        Robolectric.buildService(MatchinfoService.class, bound).create().startCommand(0, 1);
        List<AccsConnection.Sent> sent = AccsConnection.getSent();
        BindMatchMessage message = JsonUtil.fromJson(new String(sent.get(sent.size() - 1).data, StandardCharsets.UTF_8),
                BindMatchMessage.class);
        assertEquals("bind", message.getType());
        assertEquals("accs-mass-sports-live-list", message.getTopic());
    }
}

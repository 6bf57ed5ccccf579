/*
 * Builds a share response with a user-cancel code, packs it into intent extras with toBundle, and
 * starts WXEntryActivity with those extras through Robolectric. Once setup returns, the activity
 * should already be finishing.
 */
package com.lanlerex.beyondsports.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The WeChat callback screen closes on WeChat's share answer. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void closesOnTheShareAnswer() {
        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        // Only the user-cancel outcome is checked here.
        answer.errCode = SendMessageToWX.Resp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        // setup runs create through resume, so any finish called during those steps is visible to
        // isFinishing at once.
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup().get();
        assertTrue(screen.isFinishing());
    }
}

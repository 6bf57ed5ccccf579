/*
 * Logs in as 13900001005 through UserInfoActivityTest.userInfo, then edits the nick from the user
 * info page. The nick shown at first is 用户1005, and the edit field starts with it. A blank nick
 * gets the 昵称不能为空 toast and the page stays open; a real nick closes the page, and the user info
 * row then shows it.
 */
package com.lanlerex.beyondsports.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlerex.beyondsports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppRunner;

/** The nick, edited from the user info: an empty one is refused, a new one is saved and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN)
public class ChangeNickActivityTest {

    @Test
    public void savesTheNewNickAndRefusesAnEmptyOne() {
        HomeActivity home = AppRunner.startHome();
        UserInfoActivity info = UserInfoActivityTest.userInfo(home, "13900001005");
        TextView shown = info.findViewById(R.id.tv_nick);
        assertEquals("用户1005", shown.getText().toString());

        info.findViewById(R.id.rl_nick).performClick();
        Activity screen = AppRunner.open(AppRunner.nextStartedActivity(info)).get();
        EditText nick = screen.findViewById(R.id.et_nick);
        assertEquals("用户1005", nick.getText().toString());

        // A value of only spaces must count as empty: the toast is expected, and the page must not
        // finish.
        nick.setText("  ");
        screen.findViewById(R.id.btn_save).performClick();
        AppRunner.settle(300);
        assertEquals("昵称不能为空", AppRunner.toast());
        assertFalse(screen.isFinishing());

        nick.setText("周末球迷");
        screen.findViewById(R.id.btn_save).performClick();
        // The page finishes first and the user info row updates afterwards, so the test waits for
        // each in turn.
        AppRunner.settleUntil(screen::isFinishing);
        AppRunner.settleUntil(() -> "周末球迷".equals(shown.getText().toString()));
        assertEquals("周末球迷", shown.getText().toString());
    }
}

/*
 * Checks, under Robolectric with BaseApplication as the application, three things. The newest live
 * activity must be reported as the top one. Once that activity is destroyed, the earlier one must
 * be top again. Exit must leave the remaining activity finishing.
 */
package com.lanlerex.framework;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationTest {

    @Test
    public void tracksTheTopActivityAndExitFinishesAll() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), BaseApplication.getTopActivity());

        // Takes the second activity through pause, stop and destroy, the order Android uses, so
        // that the application sees it go.
        second.pause().stop().destroy();
        assertSame(first, BaseApplication.getTopActivity());

        BaseApplication.exit();
        assertTrue(first.isFinishing());
    }
}

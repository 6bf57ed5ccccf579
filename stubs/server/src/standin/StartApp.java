/*
 * The start: runs the app in Robolectric from its launcher, through App, against the stand-in server. The splash
 * loads the settings and opens home; this prints each screen that shows and its visible texts, and saves a
 * screenshot of home to target/start.png. Not a test (its name doesn't end in Test); run it with
 * mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstandin.port=<port>
 */
package standin;

import android.app.Activity;

import com.lanlerex.beyondsports.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppRunner.SCREEN)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + StandInServer.start().base);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppRunner.PERMISSIONS);
        WelcomeActivity splash = AppRunner.launch().get();
        show(splash);
        Activity home = AppRunner.open(AppRunner.nextStartedActivity(splash)).get();
        // home asks for the channels, then for the first channels' pages and their pictures
        AppRunner.settleUntil(() -> AppRunner.channelShown(home));
        AppRunner.settle(1500);
        show(home);
        File file = new File("target/start.png");
        AppRunner.screenshot(home, file);
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("texts: " + AppRunner.visibleTexts(activity));
    }
}

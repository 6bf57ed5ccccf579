/*
 * Runs the app in Robolectric as a device would, for the start and the tests: from the launcher through App,
 * against the stand-in server, with the main looper driven frame by frame while the server's answers come in on
 * other threads.
 */
package standin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.openaccount.ui.widget.InputBoxWithClear;
import com.bumptech.glide.Glide;
import com.lanlerex.alisportsloginsdk.model.UserInfo;
import com.lanlerex.alisportsloginsdk.utils.ReflectionUtil;
import com.lanlerex.beyondsports.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlerex.beyondsports.ui.activity.HomeActivity;
import com.lanlerex.beyondsports.model.bean.VipUserInfo;
import com.lanlerex.beyondsports.ui.presenter.LoginPresenter;
import com.lanlerex.beyondsports.util.JsonCache;
import com.lanlerex.beyondsports.ui.dialog.CLoadingDialog;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlerex.beyondsports.ui.dialog.CacheLoadingDialog;
import com.lanlerex.beyondsports.ui.dialog.ShareDialog;
import com.lanlerex.beyondsports.ui.welcome.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class AppRunner {
    /** The splash's permissions. */
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /** A phone's screen, 1080x1920 pixels: @Config(qualifiers = AppRunner.SCREEN). */
    public static final String SCREEN = "w360dp-h640dp-xxhdpi";
    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;
    private static final long FRAME_MS = 16;
    /** Tasks run at most in one frame: a view that posts itself at once (a Gallery's fling) moves only as the clock does. */
    private static final int TASKS_PER_FRAME = 500;
    /**
     * How long a test waits at most for what it needs (the server's answers, the steps between them): of the app's
     * clock, which runs no faster than the real time; a wait ends as soon as the thing is there.
     */
    private static final long WAIT_MS = 15000;

    /** The application of the test for which Glide last forgot the earlier tests' loads. */
    private static Application glideFor;

    /** The media player the player SDK opened last. */
    private static ShadowMediaPlayer lastPlayer;

    private AppRunner() {
    }

    /** Gives Android's media player every segment of the UPS catalogue (stubs/server/ups.json) at its length. */
    public static void media() {
        String base = StandInServer.start().base;
        for (JsonElement video : StandInServer.data("ups.json").getAsJsonObject().getAsJsonArray("videos")) {
            String vid = video.getAsJsonObject().get("id").getAsString();
            for (JsonElement stream : video.getAsJsonObject().getAsJsonArray("streams")) {
                JsonObject s = stream.getAsJsonObject();
                int n = 0;
                for (JsonElement length : s.getAsJsonArray("segments")) {
                    String url = base + "/media/" + vid + "/" + s.get("stream_type").getAsString() + "/" + n++ + ".mp4";
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(length.getAsInt(), 50));
                }
            }
        }
        lastPlayer = null;
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = shadow);
    }

    /** Whether the media player plays the file at the path on the server ("/media/<vid>/<stream type>/<n>.mp4"). */
    public static boolean playing(String path) {
        return lastPlayer != null && lastPlayer.getState() == ShadowMediaPlayer.State.STARTED
                && lastPlayer.getDataSource().equals(DataSource.toDataSource(StandInServer.start().base + path));
    }

    /** Starts the server and opens the launcher screen with the launcher's intent. */
    public static ActivityController<WelcomeActivity> launch() {
        StandInServer.start();
        // the app's dialogs keep one instance on the activity that showed it: none from an earlier test's activities
        for (Class<?> dialog : new Class<?>[]{CLoadingDialog.class, CacheLoadingDialog.class, ShareDialog.class}) {
            ReflectionHelpers.setStaticField(dialog, "instance", null);
        }
        // a click taken just before an earlier test ended leaves the click views' debounce closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        forgetEarlierGlideLoads();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
    }

    /** Launcher, splash with the permissions granted, then home with its first channel loaded. */
    public static HomeActivity startHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        WelcomeActivity splash = launch().get();
        HomeActivity home = (HomeActivity) open(nextStartedActivity(splash)).get();
        settleUntil(() -> channelShown(home));
        settle(1000); // and the pull-down header that showed its loading goes away
        return home;
    }

    /** Whether home shows its first channel: the channel's list has rows, or it shows the retry of a failed page. */
    public static boolean channelShown(Activity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                || withText(home.getWindow().getDecorView(), home.getString(R.string.net_error)) != null;
    }

    /**
     * Logs in, as a user does, on the SMS login screen that the activity has just opened (the app asks for a login),
     * with the code the server sends to the mobile; returns once the app has the user's VIP state, with the login
     * screen closed.
     */
    public static void logIn(Activity opener, String mobile) {
        ActivityController<? extends Activity> login = open(nextStartedActivity(opener));
        Activity screen = login.get();
        type(screen, R.id.mobile_input_box, mobile);
        type(screen, R.id.input_box, sendSmsCode(screen, mobile));
        screen.findViewById(R.id.next).performClick();
        // the finished screen closes right away, as the system closes it before the app's next answer comes: the app
        // then goes on with the screen below on top
        settleUntil(screen::isFinishing, screen::isFinishing);
        login.pause().stop().destroy();
        settleUntil(() -> {
            UserInfo user = LoginPresenter.getUserInfo();
            VipUserInfo vip = JsonCache.getVipUserInfo();
            return LoginPresenter.isLogin() && user != null && mobile.equals(user.mobile) && vip != null
                    && vip.user != null && user.aliuid.equals(vip.user.aliuid);
        });
        settle(300);
    }

    /** Taps the send button of the SMS code box on a login SDK screen; the new code the server sent to the mobile. */
    public static String sendSmsCode(Activity screen, String mobile) {
        return sendCode(ReflectionUtil.getSmsCodeInputButton(screen.findViewById(R.id.sms_code_input_box)), mobile);
    }

    /** Taps an SMS code's send button, which must be on; the new code the server sent to the mobile. */
    public static String sendCode(View send, String mobile) {
        if (!send.isEnabled()) {
            throw new AssertionError("the send button is off");
        }
        String before = LoginApi.smsCode(mobile);
        send.performClick();
        settleUntil(() -> LoginApi.smsCode(mobile) != null && !LoginApi.smsCode(mobile).equals(before));
        return LoginApi.smsCode(mobile);
    }

    /** Types the text into the screen's text box (a login SDK input box, or a plain one). */
    public static void type(Activity screen, int id, String text) {
        View box = screen.findViewById(id);
        (box instanceof InputBoxWithClear ? ((InputBoxWithClear) box).getEditText() : (TextView) box).setText(text);
    }

    /** The text of the last toast: the app's own toast view's, or a plain toast's. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast);
        return text != null ? String.valueOf(((TextView) text).getText()) : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the app until the condition holds (WAIT_MS at most). */
    public static void settleUntil(BooleanSupplier condition) {
        settleUntil(condition, () -> false);
    }

    /** Runs the app until the condition holds; stops right after the task in which the interruption holds. */
    private static void settleUntil(BooleanSupplier condition, BooleanSupplier interruption) {
        long end = SystemClock.uptimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            if (SystemClock.uptimeMillis() > end) {
                throw new AssertionError("the app did not get there in " + WAIT_MS + " ms");
            }
            frame(interruption);
        }
    }

    /**
     * Glide keeps one instance for the process, but an earlier test's loads answer on that test's main looper, whose
     * tasks are gone: a load of the same image would wait on them for ever. Glide forgets them once a test, before its
     * first screen (the instance stays: an earlier test's screens that are still bound may load with it).
     */
    private static void forgetEarlierGlideLoads() {
        Glide glide = ReflectionHelpers.getStaticField(Glide.class, "glide");
        if (glide != null && glideFor != RuntimeEnvironment.getApplication()) {
            Object jobs = ReflectionHelpers.getField(ReflectionHelpers.getField(glide, "engine"), "jobs");
            ReflectionHelpers.<Map<?, ?>>getField(jobs, "jobs").clear();
            ReflectionHelpers.<Map<?, ?>>getField(jobs, "onlyCacheJobs").clear();
        }
        glideFor = RuntimeEnvironment.getApplication();
    }

    /** Opens the screen an intent names, as the system resolves it. */
    public static ActivityController<? extends Activity> open(Intent intent) {
        forgetEarlierGlideLoads();
        Application app = RuntimeEnvironment.getApplication();
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app for ms of its clock, a frame at a time, while the real time passes for the server's answers, and on
     * while the stand-in server is still answering (20 s at most).
     */
    public static void settle(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        long cap = System.nanoTime() + 20_000_000_000L;
        while (SystemClock.uptimeMillis() < end || (serverWorking() && System.nanoTime() < cap)) {
            frame();
        }
    }

    /** The stand-in server is answering, or answered a moment ago and the app may still be taking the answer in. */
    private static boolean serverWorking() {
        return StandInServer.BUSY.get() > 0 || System.nanoTime() - StandInServer.lastAnswered < 300_000_000L;
    }

    /** Runs the app until the activity starts another screen (WAIT_MS at most); that screen's intent. */
    public static Intent nextStartedActivity(Activity activity) {
        long end = SystemClock.uptimeMillis() + WAIT_MS;
        while (SystemClock.uptimeMillis() < end) {
            frame();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
    }

    private static void frame() {
        frame(() -> false);
    }

    /** Runs the tasks that are due, and moves the clock on a frame; stops at once when the interruption holds. */
    private static void frame(BooleanSupplier stop) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < TASKS_PER_FRAME && !looper.isIdle(); i++) {
            looper.runOneTask();
            if (stop.getAsBoolean()) {
                return;
            }
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MS));
        try {
            Thread.sleep(FRAME_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The last web view in the view tree, or null. */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        WebView found = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView child = webView(((ViewGroup) view).getChildAt(i));
            found = child != null ? child : found;
        }
        return found;
    }

    /**
     * Plays a browser's part for the web view's last loaded URL, which Robolectric's web view only records: fetches
     * it from the server with the load's headers and, as a browser does, tells the web view's clients that it
     * started, its title (the page's own) and that it finished, and adds it to the history; if it cannot be
     * fetched, the client hears the load error.
     */
    public static void loadPage(WebView webView) {
        ShadowWebView shadow = shadowOf(webView);
        String url = shadow.getLastLoadedUrl();
        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(webView, url, null);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            Map<String, String> headers = shadow.getLastAdditionalHttpHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            String page;
            try (Scanner in = new Scanner(connection.getResponseCode() < 400 ? connection.getInputStream()
                    : connection.getErrorStream(), "UTF-8")) {
                page = in.useDelimiter("\\A").hasNext() ? in.next() : "";
            }
            shadow.pushEntryToHistory(url);
            Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(page);
            shadow.getWebChromeClient().onReceivedTitle(webView, title.find() ? title.group(1) : url);
        } catch (IOException e) {
            client.onReceivedError(webView, WebViewClient.ERROR_CONNECT, e.toString(), url);
        }
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        client.onPageFinished(webView, url);
    }

    /** Follows a link of the page as a browser does: the web view's client may take it, else the web view loads it. */
    public static void followLink(WebView webView, String url) {
        if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url)) {
            webView.loadUrl(url);
        }
        loadPage(webView);
    }

    /** Lays the screen out at 1080x1920; its decor view. */
    public static View layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        return decor;
    }

    /** The texts shown on the screen, top to bottom in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        visibleTexts(layout(activity), texts);
        return texts;
    }

    private static void visibleTexts(View view, List<String> texts) {
        Rect rect = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect)) {
            return;
        }
        if (view instanceof TextView) {
            String text = String.valueOf(((TextView) view).getText()).trim();
            if (text.length() > 0) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The first view under root that shows the text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the screen at 1080x1920 into a PNG file (needs @GraphicsMode(NATIVE)). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

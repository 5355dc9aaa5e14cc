package com.galnotor;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotor.common.MyGlobal;
import com.galnotor.common.consts.ShareConsts;
import com.galnotor.util.PreferencesUtil;
import com.galnotor.view.activities.MainActivity;
import com.galnotor.view.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.TrackerServer;

/** Starts the tracker web service stand-in on loopback, fresh for each test, and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class TrackerTestBase {

    /**
     * The path is relative to the working directory of the test run.
     */
    protected static final String DATA = System.getProperty("tracker.data", "stubs/server/tracker-data.json");
    protected static final String IMEI = "865012345678901";
    protected static final String TERMINAL_ID = "1001";

    /**
     * The first test binds to port 0, which picks a free port. Later tests in the same JVM reuse
     * that port, so webservice.url keeps one value throughout.
     */
    private static int sPort = 0;
    protected TrackerServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = TrackerServer.start(sPort, DATA);
        sPort = mServer.getPort();
        System.setProperty("webservice.url", "http://127.0.0.1:" + sPort + "/WebService.asmx");
        // These statics outlive each test, so they are cleared before the next test starts.
        MyGlobal.setTerminalId(null);
        MyGlobal.sTerminal = null;
    }

    @After
    public void stopServer() {
        // Stops whichever server mServer holds at the end, including one a test restarted.
        mServer.stop();
    }

    protected static void saveTracker(String terminalId) {
        PreferencesUtil.saveString(RuntimeEnvironment.getApplication(), ShareConsts.TERMINAL_ID, terminalId);
    }

    /** starts the app with the tracker bound, as the user finds it */
    protected static MainActivity openMain(String terminalId) {
        saveTracker(terminalId);
        // The splash screen starts the next screen only after a while, so waitForStart idles until
        // it does.
        return launch(waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    /** opens a screen from the manager tab */
    protected static <T extends Activity> T openFromManager(MainActivity main, int row) {
        main.findViewById(R.id.fy_main_tab2).performClick();
        // The rows are found only after the tab switch has been handled.
        waitFor(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        return launch(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** idles the main looper, advancing its clock, until the condition holds (the model's worker thread posts there) */
    protected static void waitFor(BooleanSupplier condition) {
        // A 15 s wall-clock budget per wait; when it runs out, the test fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass runs tasks due within the next 100 ms of looper time, so delayed posts
            // also fire. The sleep gives the worker thread time to post its results.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** waits for the activity to start another, and returns the intent */
    protected static Intent waitForStart(Activity activity) {
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        // The intent is taken off the queue only once it is known to exist.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** starts the activity that the intent names, as Android would */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name its component class; an unknown class becomes a test failure
            // below.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View root, int id) {
        // The id must belong to a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** presses OK on the tip dialog that is showing */
    protected static void confirmDialog() {
        // Acts on the most recent alert dialog only, which must contain the tip dialog's OK
        // button.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(com.welvinia.dorratec.R.id.btn_tip_dialog_ok).performClick();
    }

    /** the content of the popup window shown last */
    protected static View latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** picks the item from the menu popup that is showing */
    protected static void chooseFromMenu(String item) {
        View content = latestPopup();
        ListView list = (ListView) content.findViewById(com.welvinia.dorratec.R.id.lv_opt);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Menu items are compared as strings, using equals.
            if (item.equals(list.getAdapter().getItem(i))) {
                // Position and id are both passed as i, with a freshly made item view.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        fail("no menu item " + item);
    }

    /** a picture file, as the camera or the album gives it */
    protected static java.io.File pictureFile() throws java.io.IOException {
        java.io.File file = java.io.File.createTempFile("picture", ".png");
        file.deleteOnExit();
        // An 800×600 black PNG, deleted when the JVM exits.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(800, 600, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "png", file);
        return file;
    }

    /** pulls the list down and lets go, as a finger would */
    protected static void pullDown(View list) {
        // Moves from y=10 to y=900, well past any pull threshold, then lets go at 900. All events
        // are at x=50.
        float[] ys = {10, 40, 60, 900, 900};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 50, ys[i], 0));
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}

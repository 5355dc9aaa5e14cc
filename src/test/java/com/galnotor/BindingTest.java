/*
 * Robolectric tests of where the splash screen leads and of binding a tracker, either by feeding
 * the QR scanner a synthetic camera frame or by typing an IMEI, checked against the base class's
 * test server. The scan helper follows the real flow: the bind screen asks the scanner for a
 * result, the scanner's camera gets its surface and a frame, and the scanner's result is handed
 * back to the bind screen by hand.
 */
package com.galnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.galnotor.common.MyGlobal;
import com.galnotor.view.activities.BindDeviceActivity;
import com.galnotor.view.activities.BindDeviceBySIMActivity;
import com.galnotor.view.activities.MainActivity;
import com.galnotor.view.activities.SplashActivity;
import com.galnotor.view.activities.UIQrScan;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Start, binding by QR code and by typed IMEI */
public class BindingTest extends TrackerTestBase {

    private Intent startSplash() {
        // Builds and runs the splash screen, then returns the intent it starts next.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return waitForStart(splash);
    }

    @Test
    public void startWithoutTrackerOpensBinding() {
        assertEquals(BindDeviceActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void startWithSavedTrackerOpensMain() {
        saveTracker(TERMINAL_ID);
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
        // With a saved tracker, start-up also loads that tracker into the global terminal before
        // opening the main screen.
        assertEquals("爷爷", MyGlobal.sTerminal.getNickName());
    }

    @Test
    public void startWithoutNetworkStops() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash screen shows a toast and finishes without starting
        // anything.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("网络连接不可用", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    /** an NV21 preview frame showing a QR code of the text */
    private static byte[] qrFrame(String text) throws Exception {
        int width = 640;
        int height = 480;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // NV21 is a width*height luminance plane followed by half as many interleaved chroma
        // bytes, 460800 bytes for 640x480; 128 leaves the chroma neutral.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The 400x400 code is centred with offsets (640 − 400) / 2 = 120 and (480 − 400) /
                // 2 = 40; dark modules become 0 and everything else 255.
                int mx = x - (width - 400) / 2;
                int my = y - (height - 400) / 2;
                boolean black = mx >= 0 && my >= 0 && mx < 400 && my < 400 && matrix.get(mx, my);
                frame[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }

    private BindDeviceActivity scan(String imei) throws Exception {
        BindDeviceActivity bind = launch(startSplash());
        click(bind, R.id.btn_go_add_device);
        ShadowActivity.IntentForResult forScan = Shadows.shadowOf(bind).getNextStartedActivityForResult();
        Shadows.shadowOf(bind).getNextStartedActivity();
        UIQrScan scanner = launch(forScan.intent);
        // The camera field is private to the scanner's superclass, so it is read by reflection
        // after launch has run onResume and opened the camera.
        Field field = scanner.getClass().getSuperclass().getDeclaredField("mCamera");
        field.setAccessible(true);
        ShadowCamera camera = Shadows.shadowOf((Camera) field.get(scanner));
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((SurfaceView) scanner.findViewById(com.dalmeren.R.id.preview_view))
                .getFakeSurfaceHolder();
        // The preview display is null until the surface callbacks run, which Robolectric's fake
        // holder does only when invoked by hand.
        assertNull(camera.getPreviewDisplay());
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertSame(holder, camera.getPreviewDisplay());
        // A single frame is enough: decoding it must finish the scanner, and its result intent is
        // then delivered to the bind screen.
        camera.invokePreviewCallback(qrFrame(imei));
        assertTrue(scanner.isFinishing());
        Shadows.shadowOf(bind).receiveResult(forScan.intent, Activity.RESULT_OK,
                Shadows.shadowOf(scanner).getResultIntent());
        return bind;
    }

    @Test
    public void scanningKnownImeiBindsAndOpensMain() throws Exception {
        BindDeviceActivity bind = scan(IMEI);
        Intent next = waitForStart(bind);
        // A known IMEI shows the success layout, stores the terminal id and opens the main screen.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.layout_bind_success).getVisibility());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TERMINAL_ID, MyGlobal.getTerminalId(bind));
    }

    @Test
    public void scanningUnknownImeiFails() throws Exception {
        BindDeviceActivity bind = scan("000000000000000");
        waitFor(bind::isFinishing);
        // An IMEI the server does not know ends the bind screen with a failure toast.
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedImeiBinds() {
        // The can't-find button opens the typed-IMEI screen, where submitting an empty field only
        // shows a toast.
        UIQrScan scanner = Robolectric.buildActivity(UIQrScan.class).setup().get();
        click(scanner, com.dalmeren.R.id.btn_cant_find_code);
        BindDeviceBySIMActivity bySim = launch(Shadows.shadowOf(scanner).getNextStartedActivity());
        click(bySim, R.id.btn_submit);
        assertEquals("请输入IMEI号", ShadowToast.getTextOfLatestToast());
        ((EditText) bySim.findViewById(R.id.et_imei)).setText(IMEI);
        click(bySim, R.id.btn_submit);
        Intent next = waitForStart(bySim);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

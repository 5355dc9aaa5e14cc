/*
 * Robolectric tests that drive the safe-area list, the area editor and the history-track screen,
 * then check both the views and the JSON that the base class's test server holds for the terminal.
 * The map helpers reach the AMap through the support map fragment. The touch helpers dispatch raw
 * down/up events, so swipes, seek-bar drags and map taps go through the same handling as a finger.
 * Dialogs are reached through Robolectric shadows, and private activity fields are read by
 * reflection where no view exposes the state.
 */
package com.galnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polyline;
import com.dorratec.view.wheel.AbWheelView;
import com.galnotor.view.activities.HistoryTrackGDActivity;
import com.galnotor.view.activities.MainActivity;
import com.galnotor.view.activities.SafeAreaDetailGDActivity;
import com.galnotor.view.activities.SafeAreaListActivity;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Safe area list and detail, history track */
public class AreaAndTrackTest extends TrackerTestBase {

    /**
     * Works only on a FragmentActivity whose layout holds a SupportMapFragment with the map id.
     */
    private static AMap map(Activity activity) {
        return ((SupportMapFragment) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMap();
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event gets the same down and event time and no meta state, and goes straight to the
        // view's dispatchTouchEvent, bypassing any parent.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** drags the seek bar's thumb to that part of its length, as a finger would */
    private static void drag(SeekBar bar, float part) {
        // Maps the fraction onto the track between the paddings: width 300 with 20 of padding on
        // each side and part 0.5 gives 20 + 0.5 × 260 = 150.
        float x = bar.getPaddingLeft() + part * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
    }

    private static void tapMap(SafeAreaDetailGDActivity detail, float x, float y) {
        // Coordinates are relative to the fragment's map view; a down and an up at one point count
        // as a tap.
        View mapView = detail.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        touch(mapView, MotionEvent.ACTION_DOWN, x, y);
        touch(mapView, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Opens the name dialog from the bottom bar, types the name and confirms, leaving the editor
     * ready to save.
     */
    private static void nameArea(SafeAreaDetailGDActivity detail, String name) {
        click(detail, R.id.ry_bottom);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nameDialog.findViewById(com.welvinia.dorratec.R.id.et_dialog_input)).setText(name);
        nameDialog.findViewById(com.welvinia.dorratec.R.id.btn_tip_dialog_ok).performClick();
    }

    private SafeAreaListActivity openAreas() {
        SafeAreaListActivity areas = openFromManager(openMain(TERMINAL_ID), R.id.tv_area);
        ListView list = (ListView) areas.findViewById(R.id.lv_safe);
        // The test server starts this terminal with two areas, so the list is ready once both rows
        // are shown.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        return areas;
    }

    @Test
    public void swipeDeletesAnAreaAndTheListReloads() {
        SafeAreaListActivity areas = openAreas();
        ListView list = (ListView) areas.findViewById(R.id.lv_safe);
        View first = list.getChildAt(0);
        assertEquals("家", text(first, R.id.tv_area_name));
        assertEquals("500米", text(first, R.id.tv_area_radio));
        // A leftward swipe across the row's vertical middle, from x 200 to 20, reveals the row's
        // delete action.
        float y = first.getTop() + first.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, 200, y);
        touch(list, MotionEvent.ACTION_MOVE, 120, y);
        touch(list, MotionEvent.ACTION_UP, 20, y);
        View delete = first.findViewById(R.id.delete_action);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting hides the action at once; the list then reloads from the server, which keeps
        // one area.
        assertEquals(View.GONE, delete.getVisibility());
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, mServer.terminal(TERMINAL_ID).getAsJsonArray("areas").size());
    }

    @Test
    public void tapAfterSwipeHidesDeleteWithoutOpeningTheArea() {
        SafeAreaListActivity areas = openAreas();
        ListView list = (ListView) areas.findViewById(R.id.lv_safe);
        View first = list.getChildAt(0);
        float y = first.getTop() + first.getHeight() / 2f;
        // A swipe with no move event, then a tap at one point: the tap only closes the open delete
        // action and starts no detail activity.
        touch(list, MotionEvent.ACTION_DOWN, 200, y);
        touch(list, MotionEvent.ACTION_UP, 20, y);
        touch(list, MotionEvent.ACTION_DOWN, 100, y);
        touch(list, MotionEvent.ACTION_UP, 100, y);
        assertEquals(View.GONE, first.findViewById(R.id.delete_action).getVisibility());
        assertEquals(null, Shadows.shadowOf(areas).peekNextStartedActivity());
    }

    @Test
    public void newAreaIsCentredOnTheTrackerAndSaved() {
        SafeAreaListActivity areas = openAreas();
        click(areas, R.id.iv_top_bar_right);
        IntentForResult forDetail = Shadows.shadowOf(areas).getNextStartedActivityForResult();
        SafeAreaDetailGDActivity detail = launch(forDetail.intent);
        AMap map = map(detail);
        // A new area starts with one marker at the tracker's position.
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
        Marker centre = map.getMapScreenMarkers().get(0);
        assertEquals(39.908722, centre.getPosition().latitude, 1e-6);

        // 2600 at half and 5000 at full fit a 200 to 5000 metre range, since 200 + 0.5 × 4800 =
        // 2600; a later test drags to 0 and saves 200.
        drag((SeekBar) detail.findViewById(R.id.sb_area_range), 0.5f);
        assertEquals("2600m", text(detail, R.id.tv_current_radio));
        drag((SeekBar) detail.findViewById(R.id.sb_area_range), 1f);
        assertEquals("5000m", text(detail, R.id.tv_current_radio));

        // A map tap moves the centre rather than adding a marker, so the wait requires a single
        // marker at a new latitude.
        tapMap(detail, 10, 10);
        waitFor(() -> map.getMapScreenMarkers().size() == 1
                && map.getMapScreenMarkers().get(0).getPosition().latitude != 39.908722);

        click(detail, R.id.ry_bottom);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with an empty name shows a toast and leaves the dialog open, so the name is
        // then typed into the same dialog.
        nameDialog.findViewById(com.welvinia.dorratec.R.id.btn_tip_dialog_ok).performClick();
        assertEquals("区域名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) nameDialog.findViewById(com.welvinia.dorratec.R.id.et_dialog_input)).setText("学校");
        nameDialog.findViewById(com.welvinia.dorratec.R.id.btn_tip_dialog_ok).performClick();
        assertEquals("学校", text(detail, R.id.tv_area_name));

        click(detail, R.id.tv_top_bar_right);
        waitFor(detail::isFinishing);
        // The new area is appended after the two existing ones, at index 2, with the radius from
        // the last drag.
        JsonObject saved = mServer.terminal(TERMINAL_ID).getAsJsonArray("areas").get(2).getAsJsonObject();
        assertEquals("学校", saved.get("FenceName").getAsString());
        assertEquals("5000", saved.get("Radius").getAsString());
        // Robolectric does not deliver the editor's result to the list by itself, so it is passed
        // on by hand; the list then reloads to three rows.
        Shadows.shadowOf(areas).receiveResult(forDetail.intent, Shadows.shadowOf(detail).getResultCode(),
                Shadows.shadowOf(detail).getResultIntent());
        ListView list = (ListView) areas.findViewById(R.id.lv_safe);
        waitFor(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void existingAreaIsEditedAndUpdated() {
        SafeAreaListActivity areas = openAreas();
        ListView list = (ListView) areas.findViewById(R.id.lv_safe);
        // The second row opens the existing area in view mode, showing its stored name and radius
        // and the edit label on the right button.
        list.performItemClick(list.getChildAt(1), 1, 1);
        SafeAreaDetailGDActivity detail = launch(Shadows.shadowOf(areas).getNextStartedActivityForResult().intent);
        assertEquals("公园", text(detail, R.id.tv_area_name));
        assertEquals("1000m", text(detail, R.id.tv_current_radio));
        assertEquals("编辑", text(detail, R.id.tv_top_bar_right));
        drag((SeekBar) detail.findViewById(R.id.sb_area_range), 0f);
        tapMap(detail, 10, 10);
        // In view mode a drag and a map tap change nothing; after the looper runs a second of
        // delayed work, the radius and centre are still the stored ones.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1000m", text(detail, R.id.tv_current_radio));
        assertEquals(39.915, map(detail).getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        // The first press of the right button enables editing; the second saves, keeping FenceID 2
        // and storing the radius of 200 from the drag to 0.
        click(detail, R.id.tv_top_bar_right);
        drag((SeekBar) detail.findViewById(R.id.sb_area_range), 0f);
        click(detail, R.id.tv_top_bar_right);
        waitFor(detail::isFinishing);
        JsonObject updated = mServer.terminal(TERMINAL_ID).getAsJsonArray("areas").get(1).getAsJsonObject();
        assertEquals("2", updated.get("FenceID").getAsString());
        assertEquals("200", updated.get("Radius").getAsString());
    }

    @Test
    public void newAreaIsSavedWhileTheAvatarLoadsAndKeepsOneCentreMarker() {
        // The avatar URL points at the test server, and pausing ImageLoader keeps that image
        // pending while the area is created and saved.
        mServer.terminal(TERMINAL_ID).addProperty("UserImage", "http://127.0.0.1:" + mServer.getPort() + "/images/99.jpg");
        SafeAreaListActivity areas = openAreas();
        ImageLoader.getInstance().pause();
        try {
            click(areas, R.id.iv_top_bar_right);
            SafeAreaDetailGDActivity detail = launch(Shadows.shadowOf(areas).getNextStartedActivityForResult().intent);
            waitFor(() -> "200m".equals(text(detail, R.id.tv_current_radio)));
            tapMap(detail, 10, 10);
            tapMap(detail, 30, 30);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            nameArea(detail, "学校");
            click(detail, R.id.tv_top_bar_right);
            waitFor(detail::isFinishing);
            // When the image arrives after saving, the map must show exactly one marker at the
            // saved centre, not a second marker or the first tapped position.
            ImageLoader.getInstance().resume();
            JsonObject saved = mServer.terminal(TERMINAL_ID).getAsJsonArray("areas").get(2).getAsJsonObject();
            AMap map = map(detail);
            waitFor(() -> map.getMapScreenMarkers().size() > 0);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(1, map.getMapScreenMarkers().size());
            assertEquals(saved.get("CenterLatitude").getAsDouble(),
                    map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        } finally {
            // ImageLoader is a shared singleton, so it is resumed in finally to keep a failing run
            // from leaving later tests paused.
            ImageLoader.getInstance().resume();
        }
    }

    private static int markerCount(HistoryTrackGDActivity history) {
        return map(history).getMapScreenMarkers().size();
    }

    @Test
    public void historyShowsTodaysTrackAndPlaysIt() throws Exception {
        HistoryTrackGDActivity history = openFromManager(openMain(TERMINAL_ID), R.id.tv_history);
        // Today's track shows three markers; the private polyline is read by reflection to check
        // that the track toggle hides and shows it.
        waitFor(() -> markerCount(history) == 3);
        assertEquals("北京市东城区天安门广场", text(history, R.id.tv_track_address));
        Field line = HistoryTrackGDActivity.class.getDeclaredField("mTrackPolyLine");
        line.setAccessible(true);
        assertTrue(((Polyline) line.get(history)).isVisible());
        ((ToggleButton) history.findViewById(R.id.tbtn_track)).setChecked(false);
        assertFalse(((Polyline) line.get(history)).isVisible());
        ((ToggleButton) history.findViewById(R.id.tbtn_track)).setChecked(true);
        assertTrue(((Polyline) line.get(history)).isVisible());

        click(history, R.id.iv_top_bar_select_speed);
        // The fast speed is chosen before playing so the three addresses follow each other
        // quickly; the last one is the start point again.
        chooseFromMenu("快速");
        click(history, R.id.iv_play_stop);
        waitFor(() -> "北京市西城区前门西大街".equals(text(history, R.id.tv_track_address)));
        waitFor(() -> "北京市东城区前门大街".equals(text(history, R.id.tv_track_address)));
        waitFor(() -> "北京市东城区天安门广场".equals(text(history, R.id.tv_track_address)));
        // Playback state has no view of its own, so the private flag is polled until playback ends
        // by itself.
        Field playing = HistoryTrackGDActivity.class.getDeclaredField("mIsPlaying");
        playing.setAccessible(true);
        waitFor(() -> {
            try {
                return !playing.getBoolean(history);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void playbackStartsANewTrackAtItsFirstPointAndStopsWhenTheScreenCloses() {
        MainActivity main = openMain(TERMINAL_ID);
        main.findViewById(R.id.fy_main_tab2).performClick();
        waitFor(() -> main.findViewById(R.id.tv_history) != null);
        main.findViewById(R.id.tv_history).performClick();
        // A controller is kept so the screen can be paused and destroyed during playback later on.
        ActivityController<HistoryTrackGDActivity> controller = Robolectric.buildActivity(HistoryTrackGDActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        HistoryTrackGDActivity history = controller.get();
        waitFor(() -> markerCount(history) == 3);
        click(history, R.id.iv_top_bar_select_speed);
        chooseFromMenu("快速");
        click(history, R.id.iv_play_stop);
        waitFor(() -> "北京市东城区前门大街".equals(text(history, R.id.tv_track_address)));
        // Stopping partway and switching to yesterday's two-point track must restart playback at
        // the new track's first point, not resume at the old index.
        click(history, R.id.iv_play_stop);
        chooseRange(history, com.welvinia.dorratec.R.id.radio_yestoday);
        waitFor(() -> markerCount(history) == 2);
        click(history, R.id.iv_play_stop);
        waitFor(() -> "北京市东城区王府井".equals(text(history, R.id.tv_track_address)));
        waitFor(() -> "北京市东城区东单".equals(text(history, R.id.tv_track_address)));
        ImageView play = (ImageView) history.findViewById(R.id.iv_play_stop);
        // At the end of the track the button's image returns to the start icon.
        waitFor(() -> Shadows.shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.ic_start);

        play.performClick();
        waitFor(() -> "北京市东城区王府井".equals(text(history, R.id.tv_track_address)));
        // Tears the screen down during playback, then waits 1.5 seconds of wall time; the
        // unchanged address shows playback stopped with the screen.
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals("北京市东城区王府井", text(history, R.id.tv_track_address));
    }

    @Test
    public void calendarPicksADay() {
        HistoryTrackGDActivity history = openFromManager(openMain(TERMINAL_ID), R.id.tv_history);
        waitFor(() -> markerCount(history) == 3);
        click(history, R.id.tv_top_bar_title);
        ViewGroup calendar = (ViewGroup) history.findViewById(R.id.ly_date_select);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        Calendar day = Calendar.getInstance();
        // The server has tracks for today and yesterday only, so the picked day must be neither:
        // on the 15th it is the 1st, while on the 1st or 2nd it is the 20th.
        int pick = day.get(Calendar.DAY_OF_MONTH) > 2 ? 1 : 20;
        day.set(Calendar.DAY_OF_MONTH, pick);
        findText(calendar, String.valueOf(pick)).performClick();
        assertEquals(View.GONE, calendar.getVisibility());
        // The title shows the picked day as year-month-day with zero padding, and the empty day
        // clears every marker.
        assertEquals(String.format("%1$tY-%1$tm-%1$td", day), text(history, R.id.tv_top_bar_title));
        waitFor(() -> "没有找到轨迹".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, markerCount(history));
    }

    /**
     * Depth-first search in child order; returns the first TextView whose whole text matches, or
     * null.
     */
    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
            View found = child instanceof ViewGroup ? findText((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** picks a choice in the range dialog and presses OK */
    private static AlertDialog chooseRange(HistoryTrackGDActivity history, int radio) {
        click(history, R.id.iv_top_bar_select_time);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(radio).performClick();
        dialog.findViewById(com.welvinia.dorratec.R.id.btn_tip_dialog_ok).performClick();
        return dialog;
    }

    @Test
    public void rangeDialogAsksForEachChoicesRange() {
        HistoryTrackGDActivity history = openFromManager(openMain(TERMINAL_ID), R.id.tv_history);
        waitFor(() -> markerCount(history) == 3);

        // Yesterday gives two markers and today three, while the day before yesterday has no track
        // and only shows the toast.
        chooseRange(history, com.welvinia.dorratec.R.id.radio_yestoday);
        waitFor(() -> markerCount(history) == 2);
        chooseRange(history, com.welvinia.dorratec.R.id.radio_today);
        waitFor(() -> markerCount(history) == 3);

        // Toasts are reset so the wait cannot be met by a toast left over from earlier.
        ShadowToast.reset();
        chooseRange(history, com.welvinia.dorratec.R.id.radio_before_yestoday);
        waitFor(() -> "没有找到轨迹".equals(ShadowToast.getTextOfLatestToast()));

        AlertDialog custom = chooseRange(history, com.welvinia.dorratec.R.id.radio_custom);
        // Confirming the custom choice before times are picked shows a toast and keeps the dialog
        // open.
        assertEquals("请选择开始和结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(custom.isShowing());
        custom.findViewById(com.welvinia.dorratec.R.id.tv_select_start_time).performClick();
        // Confirming the picker unchanged yields its default start time.
        ShadowDialog.getLatestDialog().findViewById(com.welvinia.dorratec.R.id.btn_confirm).performClick();
        assertEquals("2014-01-01 10:00:00", text(custom.getWindow().getDecorView(), com.welvinia.dorratec.R.id.tv_select_start_time));
        custom.findViewById(com.welvinia.dorratec.R.id.tv_select_end_time).performClick();
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ((AbWheelView) wheels.findViewById(com.welvinia.dorratec.R.id.wheelView1)).setCurrentItem(year - 2014 + 1);
        wheels.findViewById(com.welvinia.dorratec.R.id.btn_confirm).performClick();
        assertEquals((year + 1) + "-01-01 10:00:00",
                text(custom.getWindow().getDecorView(), com.welvinia.dorratec.R.id.tv_select_end_time));
        custom.findViewById(com.welvinia.dorratec.R.id.btn_tip_dialog_ok).performClick();
        assertFalse(custom.isShowing());
        // Once both times are set, OK closes the dialog and the custom range loads five markers.
        waitFor(() -> markerCount(history) == 5);
    }
}

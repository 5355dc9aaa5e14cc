package com.galnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;
import com.galnotor.common.MyGlobal;
import com.galnotor.view.activities.BindDeviceActivity;
import com.galnotor.view.activities.EquipmentInfoActivity;
import com.galnotor.view.activities.EquipmentSettingActivity;
import com.galnotor.view.activities.FamilyNumberActivity;
import com.galnotor.view.activities.HistoryTrackGDActivity;
import com.galnotor.view.activities.MainActivity;
import com.galnotor.view.activities.MapLocationActivity;
import com.galnotor.view.activities.SafeAreaListActivity;
import com.galnotor.view.activities.SystemSettingActivity;
import com.galnotor.view.activities.UserInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Main screen: location, alarms and manager tabs, and push registration */
public class MainScreenTest extends TrackerTestBase {

    @Test
    public void locationTabShowsTrackerAndCallsIt() {
        MainActivity main = openMain(TERMINAL_ID);
        // The time field is filled only when the service reply arrives, so once it is non-empty
        // the address and marker below are set too.
        waitFor(() -> text(main, R.id.tv_loc_time).length() > 0);
        assertEquals("北京市东城区天安门广场", text(main, R.id.tv_equipment_location));
        AMap map = ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        List<Marker> markers = map.getMapScreenMarkers();
        // Exactly one marker is expected: the tracker's position from the data file, checked to
        // within 1e-6 degrees.
        assertEquals(1, markers.size());
        assertEquals(39.908722, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(116.397499, markers.get(0).getPosition().longitude, 1e-6);

        // The switch toggles. The first click gives satellite and the second gives normal, so one
        // click always flips the current type.
        main.findViewById(R.id.iv_map_type_switch).performClick();
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        main.findViewById(R.id.iv_map_type_switch).performClick();
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());

        // Calling asks for confirmation first. Without confirmDialog no intent is started and the
        // next line would get null.
        main.findViewById(R.id.iv_call).performClick();
        confirmDialog();
        Intent call = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800138001", call.getDataString());
    }

    @Test
    public void unknownTrackerLocationFails() {
        // A blank terminal bean and an id that the data file lacks are set directly, bypassing the
        // splash screen, so the location request gets the failure toast.
        MyGlobal.sTerminal = new com.galnotor.beans.TerminalInfoBean();
        MyGlobal.setTerminalId("9999");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alarmsTabListsAlarmsAndOpensTheirPlace() {
        MainActivity main = openMain(TERMINAL_ID);
        main.findViewById(R.id.fy_main_tab1).performClick();
        // The alarms view exists only after its tab is first shown, so findViewById can return
        // null until then.
        waitFor(() -> main.findViewById(R.id.lv_message) != null);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_message)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null);
        // The pull-to-refresh list wraps the alarm adapter with its header and footer, so counting
        // the wrapped adapter excludes them.
        ListAdapter alarms = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(2, alarms.getCount());
        // Leaving and re-entering the tab reloads the alarms. The wait ends when a newer loading
        // dialog has appeared and closed, and the count must still be two, not four.
        Dialog loaded = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.fy_main_tab0).performClick();
        main.findViewById(R.id.fy_main_tab1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != loaded && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, alarms.getCount());
        // getView builds row 1, the second alarm, directly, so its text and click can be checked
        // without laying out the list.
        View item = alarms.getView(1, null, list);
        assertEquals("离开安全区域", text(item, R.id.tv_alarm_item_content));
        item.performClick();
        MapLocationActivity place = launch(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals("北京市东城区王府井", text(place, R.id.tv_equipment_location));
        assertEquals(View.GONE, place.findViewById(R.id.iv_call).getVisibility());
    }

    @Test
    public void alarmsFailWhenTheServiceIsDown() {
        MainActivity main = openMain(TERMINAL_ID);
        waitFor(() -> text(main, R.id.tv_loc_time).length() > 0);
        // After the first load succeeds the service is stopped, so the next request fails.
        // Resetting toasts means only a new failure toast ends each wait.
        mServer.stop();
        ShadowToast.reset();
        main.findViewById(R.id.fy_main_tab1).performClick();
        waitFor(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.lv_message);
        pullDown(pull);
        waitFor(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed pull the list must leave refreshing state. If it did not, the spinner
        // would stay up.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void avatarThatFailsToLoadShowsTheDefaultMarker() {
        mServer.terminal(TERMINAL_ID).addProperty("UserImage", "http://127.0.0.1:" + mServer.getPort() + "/images/99.jpg");
        MainActivity main = openMain(TERMINAL_ID);
        AMap map = ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        waitFor(() -> map.getMapScreenMarkers().size() == 1);
    }

    @Test
    public void managerTabShowsNicknameAndOpensEachScreen() {
        MainActivity main = openMain(TERMINAL_ID);
        main.findViewById(R.id.fy_main_tab2).performClick();
        // Both the manager view and the nickname arrive late, so the wait checks for the view
        // before reading it.
        waitFor(() -> main.findViewById(R.id.tv_user_name) != null && "爷爷".equals(text(main, R.id.tv_user_name)));
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i]. A new row
        // needs its class added at the same index.
        int[] rows = {R.id.ly_user_info, R.id.tv_area, R.id.tv_history, R.id.tv_family_number, R.id.ry_equipment_info,
                R.id.tv_equipment_setting, R.id.tv_system_setting, R.id.tv_equipment_add};
        Class<?>[] screens = {UserInfoActivity.class, SafeAreaListActivity.class, HistoryTrackGDActivity.class,
                FamilyNumberActivity.class, EquipmentInfoActivity.class, EquipmentSettingActivity.class,
                SystemSettingActivity.class, BindDeviceActivity.class};
        Intent opened = null;
        // getNextStartedActivity removes each intent as it reads it, so every click is checked on
        // its own. Only the last intent, the bind screen's, is kept to launch.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            opened = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        BindDeviceActivity bind = launch(opened);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.iv_top_bar_left).getVisibility());
        bind.findViewById(R.id.iv_top_bar_left).performClick();
        assertTrue(bind.isFinishing());
    }

    @Test
    public void backOnMainAsksToExit() {
        MainActivity main = openMain(TERMINAL_ID);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The dialog layout comes from the library's resources, so its id is taken from that R
        // class.
        assertEquals("确定退出应用吗？", text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                com.welvinia.dorratec.R.id.textView_dialog_content));
    }

    @Test
    public void pushBindingIsSentToTheService() {
        openMain(TERMINAL_ID);
        waitFor(() -> mServer.terminal(TERMINAL_ID).has("BaiduChannelID"));
        assertTrue(mServer.terminal(TERMINAL_ID).get("BaiduUserID").getAsString().length() > 0);
    }
}

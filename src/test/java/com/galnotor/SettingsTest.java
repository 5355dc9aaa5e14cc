package com.galnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.dorratec.view.DialogUtil;
import com.dorratec.view.wheel.AbWheelView;
import com.galnotor.common.MyGlobal;
import com.galnotor.view.activities.AboutActivity;
import com.galnotor.view.activities.BindDeviceActivity;
import com.galnotor.view.activities.EquipmentInfoActivity;
import com.galnotor.view.activities.EquipmentSettingActivity;
import com.galnotor.view.activities.FeedbackActivity;
import com.galnotor.view.activities.InputActivity;
import com.galnotor.view.activities.MainActivity;
import com.galnotor.view.activities.SetLocationModelActivity;
import com.galnotor.view.activities.SetSIMActivity;
import com.galnotor.view.activities.SystemSettingActivity;
import com.galnotor.view.activities.UserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.TrackerServer;

/** User info, equipment info, equipment settings and system settings */
public class SettingsTest extends TrackerTestBase {

    /** finishes the screen started for a result and hands its result back, as Android does */
    private static void returnResult(Activity from, Activity screen) {
        // This removes the parent's pending for-result request, so call it once per child. Call it
        // only after the child has set its result and finished, or the parent gets Robolectric's
        // default result code.
        IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        // Passing the original request intent lets receiveResult find its request code, so the
        // parent's onActivityResult sees the code it started with.
        Shadows.shadowOf(from).receiveResult(started.intent, Shadows.shadowOf(screen).getResultCode(),
                Shadows.shadowOf(screen).getResultIntent());
    }

    @Test
    public void userInfoIsEditedAndSaved() throws Exception {
        MainActivity main = openMain(TERMINAL_ID);
        UserInfoActivity info = openFromManager(main, R.id.ly_user_info);
        waitFor(() -> "爷爷".equals(text(info, R.id.tv_nick)));
        assertEquals("与爷爷的关系", text(info, R.id.tv_user_relationship));

        click(info, R.id.ly_nick);
        // peek, not get, leaves the request queued so that returnResult can take it later.
        InputActivity input = launch(Shadows.shadowOf(info).peekNextStartedActivity());
        ((EditText) input.findViewById(R.id.et_input)).setText("");
        // An empty nickname must only raise a toast. The screen stays open for the second try.
        click(input, R.id.tv_top_bar_right);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_input)).setText("老爷爷");
        click(input, R.id.tv_top_bar_right);
        returnResult(info, input);
        // The nickname label changes only through onActivityResult, so it proves the result came
        // back.
        assertEquals("老爷爷", text(info, R.id.tv_nick));

        click(info, R.id.ly_birthday);
        Dialog wheels = ShadowDialog.getLatestDialog();
        // Confirming untouched wheels gives the default date: today's month and day, fifty years
        // back. Calendar.MONTH starts at zero, hence the +1, and %02d pads month and day to two
        // digits.
        wheels.findViewById(com.welvinia.dorratec.R.id.btn_confirm).performClick();
        Calendar now = Calendar.getInstance();
        assertEquals(String.format("%d-%02d-%02d", now.get(Calendar.YEAR) - 50, now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH)), text(info, R.id.tv_birthday));
        assertTrue(!wheels.isShowing());

        click(info, R.id.ly_gender);
        chooseFromMenu("女");
        click(info, R.id.ly_relationship);
        chooseFromMenu("女儿");

        click(info, R.id.ly_avatar);
        // The avatar menu is a popup window, not a dialog, so it is found through the
        // application's latest popup.
        View menu = latestPopup();
        menu.findViewById(com.welvinia.dorratec.R.id.btn_gallery).performClick();
        IntentForResult album = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals(112, album.requestCode);
        // Handing back a real PNG file as the picked image makes the app upload it. The toast
        // confirms the service accepted it.
        Shadows.shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pictureFile())));
        waitFor(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));

        // The screen finishes only after the service accepts the save, so the record is read only
        // once isFinishing holds.
        click(info, R.id.tv_top_bar_right);
        waitFor(info::isFinishing);
        JsonObject saved = mServer.terminal(TERMINAL_ID);
        assertEquals("老爷爷", saved.get("NickName").getAsString());
        assertEquals("女", saved.get("UserSex").getAsString());
        assertEquals("女儿", saved.get("UserRelation").getAsString());
        assertTrue(saved.get("UserImage").getAsString().matches("http://127.0.0.1:\\d+/images/1.jpg"));

        // Returning the info screen's result to main refreshes the manager tab's nickname.
        returnResult(main, info);
        waitFor(() -> "老爷爷".equals(text(main, R.id.tv_user_name)));
    }

    @Test
    public void nicknameIsSavedWhenTheInfoCouldNotBeLoaded() throws Exception {
        MainActivity main = openMain(TERMINAL_ID);
        main.findViewById(R.id.fy_main_tab2).performClick();
        waitFor(() -> main.findViewById(R.id.tv_user_name) != null && "爷爷".equals(text(main, R.id.tv_user_name)));
        // The port is kept so the restarted server answers at the URL already set in
        // webservice.url. The base class's @After then stops the new instance.
        int port = mServer.getPort();
        mServer.stop();
        main.findViewById(R.id.ly_user_info).performClick();
        UserInfoActivity info = launch(Shadows.shadowOf(main).getNextStartedActivity());
        // The info screen opens while the service is down, so it never receives the record. Only
        // the failure toast shows.
        waitFor(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        mServer = TrackerServer.start(port, DATA);
        click(info, R.id.ly_nick);
        InputActivity input = launch(Shadows.shadowOf(info).peekNextStartedActivity());
        ((EditText) input.findViewById(R.id.et_input)).setText("老爷爷");
        click(input, R.id.tv_top_bar_right);
        returnResult(info, input);
        click(info, R.id.tv_top_bar_right);
        waitFor(info::isFinishing);
        assertEquals("老爷爷", mServer.terminal(TERMINAL_ID).get("NickName").getAsString());
        // Although the screen never loaded the record, the gender on the record must still read 男
        // after the save.
        assertEquals("男", mServer.terminal(TERMINAL_ID).get("UserSex").getAsString());
    }

    @Test
    public void dateWheelsKeepTheDayInItsMonth() {
        // A bare activity is enough, because DialogUtil needs only a context and the TextView it
        // writes to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView date = new TextView(activity);
        DialogUtil.initWheelDefaultDate(activity, date);
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AbWheelView year = (AbWheelView) wheels.findViewById(com.welvinia.dorratec.R.id.wheelView1);
        AbWheelView month = (AbWheelView) wheels.findViewById(com.welvinia.dorratec.R.id.wheelView2);
        AbWheelView day = (AbWheelView) wheels.findViewById(com.welvinia.dorratec.R.id.wheelView3);
        // This gives 2023's index only if the first year item is fifty years before now, which
        // matches the default date checked above.
        year.setCurrentItem(2023 - (Calendar.getInstance().get(Calendar.YEAR) - 50));
        month.setCurrentItem(0);
        // Index 30 is January 31. Turning the month to February, which has 28 days in 2023, must
        // pull the day back to 28 instead of keeping 31.
        day.setCurrentItem(30);
        month.setCurrentItem(1);
        wheels.findViewById(com.welvinia.dorratec.R.id.btn_confirm).performClick();
        assertEquals("2023-02-28", date.getText().toString());
    }

    @Test
    public void equipmentInfoShowsSimAndUnbinds() {
        MainActivity main = openMain(TERMINAL_ID);
        EquipmentInfoActivity equipment = openFromManager(main, R.id.ry_equipment_info);
        assertEquals("13800138001", text(equipment, R.id.tv_device_info_sim_number));
        click(equipment, R.id.tv_unbind_device);
        confirmDialog();
        assertEquals(BindDeviceActivity.class.getName(),
                Shadows.shadowOf(equipment).getNextStartedActivity().getComponent().getClassName());
        assertTrue(equipment.isFinishing());
        assertTrue(MyGlobal.getTerminalId(equipment).isEmpty());
    }

    @Test
    public void equipmentSettingsChangeModeAndSim() {
        MainActivity main = openMain(TERMINAL_ID);
        EquipmentSettingActivity settings = openFromManager(main, R.id.tv_equipment_setting);
        // The mode label fills in from the service reply. The radio button checked next must match
        // that 60-minute mode.
        waitFor(() -> "60分钟定位一次".equals(text(settings, R.id.tv_loation_model)));
        assertEquals("13800138001", text(settings, R.id.tv_set_sim));

        click(settings, R.id.ly_loation_model);
        SetLocationModelActivity mode = launch(Shadows.shadowOf(settings).peekNextStartedActivity());
        RadioGroup modes = (RadioGroup) mode.findViewById(R.id.rg_location_model);
        assertEquals(R.id.radio_model_60, modes.getCheckedRadioButtonId());
        // Checking a radio button saves at once, with no save button. The screen finishes after
        // the service reply, when the record's TerminalRemark becomes "120".
        modes.check(R.id.radio_location_model_trace);
        waitFor(mode::isFinishing);
        assertEquals("120", mServer.terminal(TERMINAL_ID).get("TerminalRemark").getAsString());
        returnResult(settings, mode);
        waitFor(() -> "追踪模式".equals(text(settings, R.id.tv_loation_model)));

        click(settings, R.id.ly_set_sim);
        SetSIMActivity sim = launch(Shadows.shadowOf(settings).peekNextStartedActivity());
        ((EditText) sim.findViewById(R.id.et_sim)).setText("");
        click(sim, R.id.tv_top_bar_right);
        // An empty SIM number raises a toast and sends nothing. The screen stays open for the
        // valid number.
        assertEquals("SIM卡号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) sim.findViewById(R.id.et_sim)).setText("13700137000");
        click(sim, R.id.tv_top_bar_right);
        waitFor(sim::isFinishing);
        returnResult(settings, sim);
        // The SIM label updates only from the returned result, so the wait also covers the reply.
        waitFor(() -> "13700137000".equals(text(settings, R.id.tv_set_sim)));
    }

    @Test
    public void systemSettingsAboutFeedbackAndExit() {
        MainActivity main = openMain(TERMINAL_ID);
        SystemSettingActivity system = openFromManager(main, R.id.tv_system_setting);

        click(system, R.id.ly_about);
        AboutActivity about = launch(Shadows.shadowOf(system).getNextStartedActivity());
        // The shadow records the last URL the WebView loaded; it must be a web address.
        assertTrue(Shadows.shadowOf((WebView) about.findViewById(R.id.wv_about)).getLastLoadedUrl().startsWith("http"));

        click(system, R.id.ly_feed_back);
        FeedbackActivity feedback = launch(Shadows.shadowOf(system).getNextStartedActivity());
        click(feedback, R.id.btn_submit);
        // Submitting with either field empty must raise this toast without sending.
        assertEquals("意见和联系方式不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_advise)).setText("很好用");
        ((EditText) feedback.findViewById(R.id.et_contract)).setText("13900139001");
        click(feedback, R.id.btn_submit);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("很好用", mServer.messages().get(0).get("msg").getAsString());

        click(system, R.id.ly_exit);
        confirmDialog();
        // Confirming exit must finish the main screen as well as the settings screen, not just the
        // one on top.
        assertTrue(main.isFinishing());
        assertTrue(system.isFinishing());
    }
}

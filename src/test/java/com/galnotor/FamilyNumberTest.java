/*
 * Robolectric tests of the family-number screen, opened from the main screen's second tab and
 * checked against the numbers the test server stores for the terminal. The helpers unwrap the
 * pull-to-refresh list's adapter, offset positions past its headers, and read the relationship
 * icon that tells the guardian apart from an ordinary number. Actions go through a tap on a row
 * and a choice from its menu.
 */
package com.galnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galnotor.view.activities.FamilyNumberActivity;
import com.galnotor.view.activities.FamilyNumberSaveActivity;
import com.galnotor.view.activities.MainActivity;
import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Family numbers */
public class FamilyNumberTest extends TrackerTestBase {

    /**
     * Kept so the test can cycle the list activity through restart after adding a number.
     */
    private ActivityController<FamilyNumberActivity> mController;

    private FamilyNumberActivity openList() {
        MainActivity main = openMain(TERMINAL_ID);
        main.findViewById(R.id.fy_main_tab2).performClick();
        waitFor(() -> main.findViewById(R.id.tv_family_number) != null);
        main.findViewById(R.id.tv_family_number).performClick();
        // The started intent is taken from the main screen and built by hand, because Robolectric
        // does not launch it.
        mController = Robolectric.buildActivity(FamilyNumberActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup();
        return mController.get();
    }

    private static ListView list(FamilyNumberActivity numbers) {
        return ((PullToRefreshListView) numbers.findViewById(R.id.lv_family_number)).getRefreshableView();
    }

    private static ListAdapter numbers(FamilyNumberActivity numbers) {
        ListView list = list(numbers);
        // The list adds header views, so its adapter is a HeaderViewListAdapter around the
        // numbers' adapter; before loading there is no adapter and this returns null.
        return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static void waitForCount(FamilyNumberActivity activity, int count) {
        waitFor(() -> numbers(activity) != null && numbers(activity).getCount() == count);
    }

    private static int markOf(FamilyNumberActivity activity, int index) {
        ListView list = list(activity);
        View item = numbers(activity).getView(index, null, list);
        // The icon's source resource id is the only view state that shows which number is the
        // guardian.
        return Shadows.shadowOf(((ImageView) item.findViewById(R.id.iv_relationship)).getDrawable()).getCreatedFromResId();
    }

    /** taps the number and picks the action from its menu */
    private static void choose(FamilyNumberActivity activity, int index, String action) {
        ListView list = list(activity);
        // Adding the header count makes index 0 the first number rather than a header.
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        chooseFromMenu(action);
    }

    @Test
    public void familyNumbersAreListedEditedAddedAndGuarded() {
        FamilyNumberActivity activity = openList();
        waitForCount(activity, 2);
        View first = numbers(activity).getView(0, null, list(activity));
        assertEquals("爷爷的儿子", text(first, R.id.tv_family_number_item_name));
        assertEquals("13900139001", text(first, R.id.tv_family_number_item_tel));
        // The server starts with two numbers, and the first is the guardian.
        assertEquals(R.mipmap.ic_current_guardian, markOf(activity, 0));
        assertEquals(R.mipmap.ic_family_number, markOf(activity, 1));

        choose(activity, 1, "设为监护人");
        // Setting the second number as guardian moves the guardian icon to it and off the first.
        waitFor(() -> markOf(activity, 1) == R.mipmap.ic_current_guardian);
        assertEquals(R.mipmap.ic_family_number, markOf(activity, 0));

        choose(activity, 1, "编辑");
        FamilyNumberSaveActivity edit = launch(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("13900139002", ((EditText) edit.findViewById(R.id.et_phone_number)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_phone_number)).setText("13900139009");
        click(edit, R.id.tv_top_bar_right);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.iv_top_bar_right);
        FamilyNumberSaveActivity add = launch(Shadows.shadowOf(activity).getNextStartedActivity());
        // A new number's relationship label is built from the terminal's nickname, and choosing
        // the other relationship gives the list name checked below.
        assertEquals("与爷爷的关系", text(add, R.id.tv_user_relationship));
        click(add, R.id.ly_relationship);
        chooseFromMenu("其他");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13600136000");
        click(add, R.id.tv_top_bar_right);
        waitFor(add::isFinishing);
        // Stopping and restarting the list activity makes it fetch again, after which the added
        // number is third and the edited phone shows on the second row.
        mController.pause().stop().restart().start().resume();
        waitForCount(activity, 3);
        View added = numbers(activity).getView(2, null, list(activity));
        assertEquals("爷爷的其他", text(added, R.id.tv_family_number_item_name));
        assertEquals("13900139009", text(numbers(activity).getView(1, null, list(activity)), R.id.tv_family_number_item_tel));

        // Deleting the first number leaves two.
        choose(activity, 0, "删除");
        waitForCount(activity, 2);
    }

    @Test
    public void aNumberThatIsGoneCanNeitherBeDeletedNorSetAsGuardian() {
        FamilyNumberActivity activity = openList();
        waitForCount(activity, 2);
        JsonArray phones = mServer.terminal(TERMINAL_ID).getAsJsonArray("phones");
        // Removing the number from the server's data behind the list's back makes both actions on
        // it fail with their own toasts.
        phones.remove(1);
        choose(activity, 1, "删除");
        waitFor(() -> "删除亲情号码失败".equals(ShadowToast.getTextOfLatestToast()));
        choose(activity, 1, "设为监护人");
        waitFor(() -> "设置监护人失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullToRefreshThatFailsStops() {
        FamilyNumberActivity activity = openList();
        waitForCount(activity, 2);
        // With the server stopped, the refresh must end with a failure toast; toasts are reset
        // first so an older one cannot satisfy the wait.
        mServer.stop();
        ShadowToast.reset();
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.lv_family_number);
        pullDown(pull);
        waitFor(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
        // The pull-to-refresh indicator must be cleared after the failure.
        assertFalse(pull.isRefreshing());
    }
}

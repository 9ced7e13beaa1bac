package app.assess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.AppTestCase;
import com.torlelix.thunderfire.MainActivity;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.Assess;
import com.torlelix.thunderfire.ui.AssessResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.api.Url;
import app.filter.view.AcquisitionListView;
import app.filter.view.FilterView;
import server.Store;

/** The assessment tab: paging, search, the drop-down menu with its time filter, row click and the report popup. */
public class AssessListFragmentTest extends AppTestCase {

    private Store.User user;
    private AssessListFragment list;

    /** A user with the given apps assessed (the last one newest), on the main screen's assessment tab. */
    private void open(String... apps) {
        // The phone number is only a key in the store. The assessments added next are dated in the
        // order given, so the last app is the newest and heads the list.
        user = server.store.addUser("13800000000");
        for (String app : apps) {
            server.store.addEstimate(user.id, app, "com.example." + app.toLowerCase());
        }
        // This must be written before the activity is built, or the tab's first load finds no user
        // to ask for.
        MMKV.defaultMMKV().encode("userId", user.id);
        list = Robolectric.buildActivity(MainActivity.class).setup().get().assessFragment;
        settle();
    }

    /**
     * Names are zero-padded to two digits: apps(45) gives App00 to App44, and App44 is the newest.
     */
    private static String[] apps(int count) {
        String[] apps = new String[count];
        for (int i = 0; i < count; i++) {
            apps[i] = String.format("App%02d", i);
        }
        return apps;
    }

    @Test
    public void loadsPagesOf20UntilTheTotalAndRefreshesFromPage1() {
        open(apps(45));
        // The first page holds 20 records, newest first.
        assertEquals(20, list.records.size());
        assertEquals("App44", list.records.get(0).getAppName());
        list.refreshLayout.autoLoadMore();
        settle();
        assertEquals(40, list.records.size());
        list.refreshLayout.autoLoadMore();
        settle();
        assertEquals(45, list.records.size());
        assertEquals("App00", list.records.get(44).getAppName());
        assertFalse(list.refreshLayout.autoLoadMore()); // 45 < 3 * 20: no more pages

        server.store.addEstimate(user.id, "Fresh", "com.example.fresh");
        // A refresh asks for page 1 again and replaces the list, so the count drops back to 20
        // rather than growing to 66.
        list.refreshLayout.autoRefresh();
        settle();
        assertEquals(20, list.records.size());
        assertEquals("Fresh", list.records.get(0).getAppName());
        // The adapter must also be told the list was replaced, not only the records.
        assertEquals(20, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anErrorIsToastedAndEndsTheIndicatorsAndAFailedPageLoadsNextTime() {
        // The server answers 404 under this path. It is set before open() because the first load
        // runs there.
        Url.baseUrl = server.baseUrl() + "missing/";
        open(apps(45));
        assertEquals("404 Not Found", lastToast());
        // A failed load still has to end the refresh indicator.
        assertFalse(list.refreshLayout.isRefreshing());
        assertTrue(list.records.isEmpty());

        Url.baseUrl = server.baseUrl();
        list.refreshLayout.autoRefresh();
        settle();
        // A load-more that fails must not advance the page. The next load-more asks for page 2
        // again, so position 20 holds App24 (44 - 20), not App04.
        Url.baseUrl = server.baseUrl() + "missing/";
        list.refreshLayout.autoLoadMore();
        settle();
        assertEquals(20, list.records.size());
        Url.baseUrl = server.baseUrl();
        list.refreshLayout.autoLoadMore();
        settle();
        assertEquals(40, list.records.size());
        assertEquals("App24", list.records.get(20).getAppName());
    }

    @Test
    public void searchesByNameOrPackageOnTheSearchAction() {
        open("Notes", "Chat", "Maps");
        // Typing alone does not search; only the IME search action does. "cha" matches both the
        // name Chat and the package com.example.chat.
        list.searchInput.setText("cha");
        list.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, list.records.size());
        assertEquals("Chat", list.records.get(0).getAppName());
    }

    @Test
    public void eachMenuSetsItsQueryParamsRetitlesItsTabAndReloads() {
        open("Notes", "刷单助手", "秒批贷");
        String[] titles = {"高危风险", "中危风险", "低危风险"};
        for (int row = 1; row <= 3; row++) { // each level asks for, and lists, the level the list shows by that name
            chooseRow(0, row);
            // Row r asks for risk level 3 - r: row 1 gives 2, row 3 gives 0. Row 0 gives 3, which
            // lists every level.
            assertEquals(3 - row, list.queryParams.riskLevel);
            assertEquals(titles[row - 1], tabText(0));
            // Choosing a row closes the drop-down.
            assertFalse(list.menuAdapter.rightAdapter.isShown());
            assertEquals(String.valueOf(3 - row), list.records.get(0).getRiskLevel());
        }
        chooseRow(0, 0); // 全部应用
        assertEquals(3, list.queryParams.riskLevel);
        assertEquals(3, list.records.size());

        chooseRow(1, 1); // 危险等级排序
        // The sort rows map to sortType row + 1.
        assertEquals(2, list.queryParams.sortType);
        assertEquals("危险等级排序", tabText(1));
        chooseRow(1, 0); // 最新评估时间
        assertEquals(1, list.queryParams.sortType);

        FilterView filter = openFilter();
        click(filter.tabTwo);
        click(filter.filterButton);
        // The filter tab keeps its own title 筛选, unlike the other two tabs.
        assertEquals(2, list.queryParams.timeFlag);
        assertEquals("筛选", tabText(2));
        assertFalse(filter.isShown());
    }

    @Test
    public void theDatePickerRefusesFutureDatesAndAStartAfterTheEnd() {
        open("Notes");
        FilterView filter = openFilter();
        // A refused date leaves the field as it was, still empty here.
        pick(filter.startTimeLayout, 2099);
        assertEquals("选择时间不能大于当前时间", lastToast());
        assertEquals("", filter.startTime);
        pick(filter.endTimeLayout, 2021);
        assertEquals("2021-06-15 08:30:00", filter.endTime);
        // The start is checked against the end chosen before it; 2022 is after the 2021 end.
        pick(filter.startTimeLayout, 2022);
        assertEquals("开始时间不能大于结束时间", lastToast());
        pick(filter.startTimeLayout, 2020);
        assertEquals("2020-06-15 08:30:00", filter.startTimeText.getText().toString());
        click(filter.filterButton);
        assertEquals("2020-06-15 08:30:00", list.queryParams.startTime);
        assertEquals("2021-06-15 08:30:00", list.queryParams.endTime);
        // Explicit dates send timeFlag 0 alongside startTime and endTime.
        assertEquals(0, list.queryParams.timeFlag);
    }

    @Test
    public void aRowOpensItsAssessResult() {
        open("Notes", "Chat");
        // The list is newest first, so row 0 is Chat.
        Assess.RecordsBean chat = list.records.get(0);
        click(row(0));
        Intent intent = nextStarted();
        assertEquals(AssessResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(chat.getUserAppId(), intent.getStringExtra("userAppId"));
    }

    @Test
    public void theReportPopupSendsTheAlarmAndOpensTheDialer() {
        open("Notes", "Chat");
        click(row(1).findViewById(R.id.recommend_txt));
        assertTrue(list.popup.isShow());
        assertEquals(list.getString(R.string.popup_tip_content), list.popup.contentView.getText().toString());
        click(list.popup.confirmView);
        assertEquals("1", server.store.estimates.get(0).alarmStatus); // Notes, the second row
        assertEquals("0", server.store.estimates.get(1).alarmStatus);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:96110", dial.getDataString());
    }

    private View row(int position) {
        // Returns null for a row that is not laid out, so only rows on the first screen can be
        // tapped.
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String tabText(int tab) {
        return ((TextView) list.dropDownMenu.tabView.getChildAt(tab)).getText().toString();
    }

    /** Opens menu tab 0 (risk) or 1 (sort) and taps one of its rows. */
    private void chooseRow(int tab, int row) {
        click(list.dropDownMenu.tabView.getChildAt(tab));
        // Tab 0's rows live in rightAdapter and tab 1's in leftAdapter.
        AcquisitionListView menu = tab == 0 ? list.menuAdapter.rightAdapter : list.menuAdapter.leftAdapter;
        click(menu.recyclerView.findViewHolderForAdapterPosition(row).itemView);
    }

    private FilterView openFilter() {
        // Tab 2 opens the FilterView instead of a list of rows.
        click(list.dropDownMenu.tabView.getChildAt(2));
        return list.menuAdapter.menuView;
    }

    /** Taps a date field and confirms June 15th of the year, 08:30:00, on the picker it opens. */
    private static void pick(View field, int year) {
        click(field);
        // The picker is the dialog the tap on the field just opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each value goes to the wheel at the same index. Month 6 shows as "06" in "2020-06-15
        // 08:30:00".
        int[] values = {year, 6, 15, 8, 30, 0};
        String[] wheels = {"year", "month", "day", "hour", "min", "second"};
        for (int i = 0; i < wheels.length; i++) {
            ((NumberPicker) picker.findViewWithTag(wheels[i])).setValue(values[i]);
        }
        click(picker.findViewWithTag("submit"));
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }

    private static void settle() {
        // Unlike idle(), this advances the clock, so tasks posted with a delay of up to 3 seconds
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}

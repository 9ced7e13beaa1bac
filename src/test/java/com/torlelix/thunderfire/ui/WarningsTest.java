package com.torlelix.thunderfire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.AppTestCase;
import com.torlelix.thunderfire.MainActivity;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.getui.GtIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.api.Url;
import app.assess.ui.WarnListFragment;
import server.Store;

/** The warnings tab, the warning screen and the push message that opens it. */
public class WarningsTest extends AppTestCase {

    private Store.User user;

    /** A user with 25 high-risk apps assessed, each of which gave a warning (the last one newest). */
    @Before
    public void seedWarnings() {
        user = server.store.addUser("13800000000");
        for (int i = 0; i < 25; i++) {
            // Each estimate yields one warning; apps are numbered 0 to 24, so Cash24 is newest.
            server.store.addEstimate(user.id, "Cash" + i, "com.example.quickcash" + i);
        }
        MMKV.defaultMMKV().encode("userId", user.id);
    }

    @Test
    public void theTabLoadsPagesOf20UntilTheTotalAndARowOpensTheWarning() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_warn).performClick();
        settle();
        // Index 2 of main.fragments is the warnings tab.
        WarnListFragment warnings = (WarnListFragment) main.fragments[2];
        // The first page holds 20 of the 25, newest first.
        assertEquals(20, warnings.warnRecords.size());
        assertEquals("Cash24", warnings.warnRecords.get(0).getAppName());
        // a failed page is asked for again by the next load-more
        Url.baseUrl = server.baseUrl() + "missing/";
        warnings.refreshLayout.autoLoadMore();
        settle();
        assertEquals(20, warnings.warnRecords.size());
        // Restored so the retry reaches the real server again.
        Url.baseUrl = server.baseUrl();
        warnings.refreshLayout.autoLoadMore();
        settle();
        assertEquals(25, warnings.warnRecords.size());
        assertFalse(warnings.refreshLayout.autoLoadMore()); // 25 < 2 * 20: no more pages

        // Row 1 is the second newest, Cash23, which the store keeps at index 23 as it holds
        // warnings oldest first.
        warnings.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = nextStarted();
        assertEquals(WarnInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(server.store.warnings.get(23).id, intent.getStringExtra("warnId"));
    }

    @Test
    public void theScreenShowsTheWarningNamedByWarnIdAndLoadsAgainOnANewIntent() {
        // A stale id is saved first; opening the screen must reset it to "".
        MMKV.defaultMMKV().encode("warnId", "pending");
        Store.Warning first = server.store.warnings.get(0), second = server.store.warnings.get(1);
        ActivityController<WarnInfoActivity> controller = Robolectric.buildActivity(WarnInfoActivity.class,
                new Intent().putExtra("warnId", first.id)).setup();
        settle();
        WarnInfoActivity screen = controller.get();
        assertEquals("Cash0", screen.titleView.getText().toString());
        assertEquals("com.example.quickcash0", screen.addressView.getText().toString());
        assertEquals(first.warnTime, screen.timeView.getText().toString());
        assertEquals("高危风险", screen.warnTypeView.getText().toString());
        assertEquals(first.content, screen.contentView.getText().toString());
        assertEquals("", MMKV.defaultMMKV().decodeString("warnId"));

        // A new intent must reload the same screen instance with the new id.
        controller.newIntent(new Intent().putExtra("warnId", second.id));
        settle();
        assertEquals(second.id, screen.warnId);
        assertEquals("Cash1", screen.titleView.getText().toString());
    }

    @Test
    public void aPushMessageStoresItsWarnIdAndOpensTheWarning() {
        String id = server.store.warnings.get(3).id;
        // The payload is the warning id as UTF-8 bytes.
        GTTransmitMessage message = new GTTransmitMessage("task", "message", id.getBytes(StandardCharsets.UTF_8));
        Intent push = new Intent(RuntimeEnvironment.getApplication(), GtIntentService.class)
                .putExtra(GTIntentService.EXTRA_MESSAGE, message);
        Robolectric.buildService(GtIntentService.class, push).create().startCommand(0, 1);
        assertEquals(id, MMKV.defaultMMKV().decodeString("warnId"));
        Intent intent = nextStarted();
        assertEquals(WarnInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("warnId"));
    }

    private static void settle() {
        // idleFor moves the main looper's clock on, so tasks posted with a delay of up to 3
        // seconds also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}

package com.torlelix.thunderfire;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.assess.ui.ApplyFragment;
import app.assess.ui.MyPageFragment;
import app.assess.ui.WarnListFragment;
import server.Store;

/** The main screen: the assessment tab first, each tab showing its own fragment. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void eachTabShowsItsFragment() {
        Store.User user = server.store.addUser("13800000000");
        MMKV.defaultMMKV().encode("userId", user.id);
        // The user is stored as the app's bean, copied field by field through JSON from the
        // server's record.
        MMKV.defaultMMKV().encode("user", Store.GSON.fromJson(Store.GSON.toJson(user), User.UserInfoBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.assessFragment.isVisible());
        assertTrue(main.findViewById(R.id.tab_assess).isSelected());
        int[] tabs = {R.id.tab_apply, R.id.tab_warn, R.id.tab_my, R.id.tab_assess};
        // shown[i] is the fragment expected after tapping tabs[i].
        Class<?>[] shown = {ApplyFragment.class, WarnListFragment.class, MyPageFragment.class, main.assessFragment.getClass()};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The fragments array starts with the assessment tab, so apply is index 1: i = 0 gives
            // 1, and the final assess tap (i = 3) gives 0.
            int index = (i + 1) % 4;
            assertSame(shown[i], main.fragments[index].getClass());
            for (int j = 0; j < 4; j++) {
                // Exactly one fragment is visible after each tap.
                assertTrue(main.fragments[j].isVisible() == (j == index));
            }
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        // Only the last tapped tab stays selected.
        assertFalse(main.findViewById(R.id.tab_my).isSelected());
    }
}

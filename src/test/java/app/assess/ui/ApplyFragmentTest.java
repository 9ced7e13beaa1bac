package app.assess.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.AppTestCase;
import com.torlelix.thunderfire.MainActivity;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.PackageBean;
import com.torlelix.thunderfire.bean.User;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.util.AppUtils;
import server.Store;

/** The apply tab of the main screen: installed apps merged with the server's estimates, search, selection, submit. */
public class ApplyFragmentTest extends AppTestCase {

    private Store.User user;
    private ApplyFragment apply;

    @Before
    public void openApplyTab() {
        // The update times are out of name order. Newest first (game, bank, chat) then differs
        // from both install order and alphabetical order.
        install("com.example.chat", "Chat", 1_600_000_000_000L);
        install("com.example.game", "Game", 1_700_000_000_000L);
        install("com.example.bank", "Bank", 1_650_000_000_000L);
        user = server.store.addUser("13800000000");
        // Only bank has an estimate on the server, so only its row should read as submitted.
        server.store.addEstimate(user.id, "Bank", "com.example.bank");
        User.UserInfoBean info = new User.UserInfoBean();
        info.setId(user.id);
        info.setUserId(user.userId);
        // Both are stored before MainActivity starts, because the fragment reads them when it
        // loads.
        MMKV.defaultMMKV().encode("userId", user.id);
        MMKV.defaultMMKV().encode("user", info);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.tab_apply).performClick();
        // Index 1 is the apply tab, in the order of MainActivity's tabs.
        apply = (ApplyFragment) main.fragments[1];
        settle();
    }

    @Test
    public void listsInstalledAppsNewestFirstMarkedWithWhatWasSubmitted() {
        assertEquals(Arrays.asList("com.example.game", "com.example.bank", "com.example.chat"), shown());
        PackageBean bank = bean("com.example.bank");
        assertTrue(bank.getSubmitState());
        // The submit time comes from the server's estimate, not from the device.
        assertEquals(server.store.estimates.get(0).createTime, bank.getSubmitTime());
        assertFalse(bean("com.example.game").getSubmitState());
        View row = apply.recyclerView.findViewHolderForAdapterPosition(apply.displayedPackages.indexOf(bank)).itemView;
        assertEquals("已提交", ((TextView) row.findViewById(R.id.item_package_btn)).getText().toString());
    }

    @Test
    public void uploadsTheLoadedAppList() {
        assertEquals(1, server.store.appLists.size());
        // Upload keys start with the user's id followed by "/".
        assertTrue(server.store.appLists.keySet().iterator().next().startsWith(user.id + "/"));
        String appList = server.store.appLists.values().iterator().next();
        assertTrue(appList.contains("com.example.game") && appList.contains("com.example.chat"));
    }

    @Test
    public void searchFiltersByNameOrPackage() {
        apply.titleBar.rightImage.performClick();
        assertEquals(View.VISIBLE, apply.contentLayout.getVisibility());
        search("bank");
        assertEquals(Arrays.asList("com.example.bank"), shown());
        search("Ga");
        assertEquals(Arrays.asList("com.example.game"), shown());
        // An empty search brings all three apps back.
        search("");
        assertEquals(3, shown().size());
    }

    @Test
    public void selectsOneThenAllThenCancels() {
        clickRow("com.example.game");
        assertEquals(1, apply.selectedPackages.size());
        assertEquals("全选", apply.selectAllText.getText().toString());
        click(apply.selectAllButton);
        // Select-all takes every displayed package, and the button text turns to cancel.
        assertEquals(apply.displayedPackages, apply.selectedPackages);
        assertEquals("取消", apply.selectAllText.getText().toString());
        click(apply.selectAllButton);
        assertTrue(apply.selectedPackages.isEmpty());
        assertFalse(bean("com.example.game").isCheck());
        assertEquals("全选", apply.selectAllText.getText().toString());
    }

    @Test
    public void submitsTheSelectionAfterConfirming() {
        clickRow("com.example.game");
        click(apply.submitButton);
        assertTrue(apply.confirmPopup.isShow());
        click(apply.confirmPopup.confirmView);
        // Index 1 is used because index 0 is the bank estimate added in setup.
        Store.Estimate game = server.store.estimates.get(1);
        assertEquals("com.example.game", game.appPackageName);
        assertEquals(user.userId, game.createBy);
        assertTrue(game.ysResult.contains("\"pkg_id\":\"com.example.game\""));
        assertTrue(server.store.files.containsKey(game.appIcon));
        // The count is 1 because only game was selected.
        assertEquals("提交成功，已评估1个应用", lastToast());
        assertTrue(apply.selectedPackages.isEmpty());
        assertTrue(bean("com.example.game").getSubmitState());
    }

    @Test
    public void refusesToSubmitNothingOrWithoutTheSdkList() {
        click(apply.submitButton);
        assertEquals("请选择应用", lastToast());
        assertFalse(apply.confirmPopup.isShow());
        clickRow("com.example.game");
        apply.appListJson = new JSONArray(); // the FZ SDK has not delivered its list
        click(apply.submitButton);
        click(apply.confirmPopup.confirmView);
        assertEquals("云深SDK连接超时...", lastToast());
        // No addEstimates request may reach the server while the SDK list is empty.
        assertFalse(server.store.requests.toString().contains("addEstimates"));
    }

    private static void install(String packageName, String label, long lastUpdateTime) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // firstInstallTime sits just before lastUpdateTime, so both fields sort the three apps the
        // same way.
        info.firstInstallTime = lastUpdateTime - 1000;
        info.lastUpdateTime = lastUpdateTime;
        // All three share one three-byte signature; no test tells them apart by it.
        info.signatures = new Signature[]{new Signature(new byte[]{10, 11, 12})};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The packages the list shows, leaving out the app itself (installed as a user app too). */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (PackageBean bean : apply.displayedPackages) {
            if (bean.getAppPackageName().startsWith("com.example.")) {
                names.add(bean.getAppPackageName());
            }
        }
        return names;
    }

    private void search(String text) {
        apply.searchEditText.setText(text);
        apply.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private PackageBean bean(String packageName) {
        for (PackageBean bean : apply.displayedPackages) {
            if (bean.getAppPackageName().equals(packageName)) {
                return bean;
            }
        }
        // null means the package is not shown; callers then fail when they use it.
        return null;
    }

    private void clickRow(String packageName) {
        click(apply.recyclerView.findViewHolderForAdapterPosition(apply.displayedPackages.indexOf(bean(packageName))).itemView);
    }

    /** A user's taps come more than 300 ms apart: AppUtils.isFastClick (on the wall clock) lets each through. */
    private static void click(View view) {
        AppUtils.lastClickTime = 0;
        view.performClick();
        settle();
    }

    /** Runs the main thread on for a while: refresh animations, posted clicks, delivered answers. */
    private static void settle() {
        // Runs posted tasks, and delayed ones that fall due within the next second, on the paused
        // main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

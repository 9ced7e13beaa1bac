package com.torlelix.thunderfire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.torlelix.thunderfire.AppTestCase;
import com.torlelix.thunderfire.MainActivity;
import com.torlelix.thunderfire.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.assess.ui.MyPageFragment;
import app.common.util.AppUtils;
import server.Store;

/** The "my" tab and the screens its rows open: profile, feedback, about, clue web page. */
public class MyTabTest extends AppTestCase {

    static final String MOBILE = "13800138000";

    /** A tap a while after the last one: neither the app's nor PictureSelector's double-tap guard drops it. */
    static void click(View view) {
        // Both guards compare against the last click's time. The clock moves forward and both
        // stored times are zeroed. PictureSelector's field is private, hence reflection.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppUtils.lastClickTime = 0;
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        view.performClick();
        idle();
    }

    static String opened(Intent intent) {
        // The null check comes first, so a missing start fails with this message rather than a
        // NullPointerException.
        assertNotNull("no screen was opened", intent);
        return intent.getComponent().getClassName();
    }

    /** Saves a session the way a login leaves it, for a user the server knows. */
    static Store.User saveSession(Store store) {
        Store.User user = store.addUser(MOBILE);
        User saved = new User();
        // The issued token is what the server accepts on this user's requests.
        saved.setToken(store.issueToken(user));
        saved.setUserInfo(Store.GSON.fromJson(Store.GSON.toJson(user), User.UserInfoBean.class));
        // These are the keys a login leaves. Screens read different ones: the clue page reads
        // "user_data" and the profile reads "user".
        MMKV.defaultMMKV().encode("isLogin", true);
        MMKV.defaultMMKV().encode("token", saved.getToken());
        MMKV.defaultMMKV().encode("userId", user.id);
        MMKV.defaultMMKV().encode("user_data", saved);
        MMKV.defaultMMKV().encode("user", saved.getUserInfo());
        return user;
    }

    private MyPageFragment openMyTab(MainActivity main) {
        // tabs[3] is the "my" tab. Starts queued before it are dropped, so nextStarted() sees only
        // what a row opened.
        click(main.tabs[3]);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The tab is looked up after the tap because the fragment is read from fragments[3].
        return (MyPageFragment) main.fragments[3];
    }

    @Test
    public void myTabShowsUserAndVersionAndOpensItsRows() {
        saveSession(server.store);
        MyPageFragment my = openMyTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(MOBILE, my.userIdText.getText().toString());
        assertEquals("1.0.0", my.versionText.getText().toString());

        click(my.aboutLayout);
        assertEquals(AboutUsActivity.class.getName(), opened(nextStarted()));
        click(my.feedbackLayout);
        assertEquals(FeedActivity.class.getName(), opened(nextStarted()));
        click(my.clueLayout);
        assertEquals(ClueListWebActivity.class.getName(), opened(nextStarted()));
        click(my.userInfoLayout);
        assertEquals(UserInfoPerfectActivity.class.getName(), opened(nextStarted()));
        // Bugly's check runs (without Bugly.init it has nothing to offer) and the tab stays
        click(my.upgradeLayout);
        assertNull(nextStarted());
    }

    @Test
    public void logoutAfterThePopupClearsTheSessionAndOpensLogin() {
        saveSession(server.store);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyPageFragment my = openMyTab(main);
        click(my.logoutButton);
        assertTrue(my.logoutPopup.isShow());
        click(my.logoutPopup.confirmView);

        // Requests are recorded as method and path.
        assertTrue(server.store.requests.contains("POST businessUser/logout"));
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        // Logout leaves the token as an empty string.
        assertEquals("", MMKV.defaultMMKV().decodeString("token"));
        assertEquals(LoginActivity.class.getName(), opened(nextStarted()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileLoadsAndSaves() {
        Store.User user = saveSession(server.store);
        // The store user is edited before the screen opens, so its first load shows these values.
        user.userName = "张三";
        user.idCard = "";
        UserInfoPerfectActivity profile = Robolectric.buildActivity(UserInfoPerfectActivity.class).setup().get();
        idle();
        assertEquals("张三", profile.userNameEdit.getText().toString());

        profile.userNameEdit.setText("李四");
        profile.idCardEdit.setText("11010519491231002X");
        // The title bar's right text is the save action.
        click(profile.titleBar.rightText);
        assertEquals("李四", user.userName);
        assertEquals("11010519491231002X", user.idCard);
        // the stored user keeps what was saved
        User.UserInfoBean stored = MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class);
        assertEquals("李四", stored.getUserName());
        assertEquals("11010519491231002X", stored.getIdCard());
        assertEquals("编辑成功", lastToast());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileRefusesAnIdCardFailingTheCheckAndSendsAnEmptyOne() {
        Store.User user = saveSession(server.store);
        UserInfoPerfectActivity profile = Robolectric.buildActivity(UserInfoPerfectActivity.class).setup().get();
        idle();
        // format, region code, check digit
        for (String bad : new String[]{"1101051949123100", "99010519491231002X", "110105194912310021"}) {
            profile.idCardEdit.setText(bad);
            click(profile.titleBar.rightText);
            // The input is passed as the message, so a failure names the value that slipped
            // through.
            assertEquals(bad, "请输入合法的身份证号码", lastToast());
        }
        // None of the refused values reaches the server.
        assertFalse(server.store.requests.contains("POST businessUser/updateUserInfo"));

        // An empty ID card is not refused. It is sent and clears the one stored before.
        user.idCard = "11010519491231002X";
        profile.idCardEdit.setText("");
        click(profile.titleBar.rightText);
        assertEquals("", user.idCard);
        assertTrue(profile.isFinishing());
    }

    /**
     * The sizes let the uploads be told apart: deleting cell 2 drops c.jpg, so a.jpg and b.jpg
     * (2000 bytes) are sent.
     */
    private static LocalMedia picture(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/jpeg");
        return media;
    }

    /** A grid cell's view with the id, or the cell itself for 0. */
    private static View cell(FeedActivity feed, int position, int id) {
        // Adapter changes are laid out on the main looper, so it runs before the holder is looked
        // up.
        idle();
        View item = feed.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void feedbackWithPicturesIsSentAfterTheConfirmPopup() throws Exception {
        saveSession(server.store);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        assertEquals(MOBILE, feed.userIdEdit.getText().toString());

        // the add cell opens PictureSelector; its answer fills the grid, three at most (no add cell left)
        click(cell(feed, 0, com.torlelix.thunderfire.R.id.thumbnail));
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), opened(nextStarted()));
        File dir = feed.getCacheDir();
        List<LocalMedia> picked = new ArrayList<>(Arrays.asList(
                picture(dir, "a.jpg", 3000), picture(dir, "b.jpg", 2000), picture(dir, "c.jpg", 1000)));
        // The selector's static listener is called as PictureSelector would call it on return.
        PictureSelectionConfig.listener.onResult(picked);
        idle();
        // Three pictures fill the grid: three cells and no add cell.
        assertEquals(3, feed.adapter.getItemCount());

        // a picture opens the preview at its position; its delete removes it and brings the add cell back
        click(cell(feed, 1, 0));
        Intent preview = nextStarted();
        assertEquals(PictureExternalPreviewActivity.class.getName(), opened(preview));
        assertEquals(1, preview.getIntExtra("position", -1));
        click(cell(feed, 2, com.torlelix.thunderfire.R.id.delete));
        assertEquals(2, feed.adapter.getItems().size());
        // Two pictures plus the add cell that came back.
        assertEquals(3, feed.adapter.getItemCount());

        feed.contentEdit.setText("闪退了");
        click(feed.submitButton);
        // Submit only opens the confirm popup; nothing is sent until it is confirmed.
        assertTrue(feed.popup.isShow());
        click(feed.popup.confirmView);

        Store.Suggestion sent = server.store.suggestions.get(0);
        assertEquals("闪退了", sent.content);
        // phoneNumber comes from userIdEdit, which starts filled with the session's mobile.
        assertEquals(MOBILE, sent.phoneNumber);
        assertEquals(2, sent.files.size());
        assertEquals("a.jpg", sent.files.get(0).name);
        assertEquals(2000, sent.files.get(1).size);
        assertEquals("反馈成功", lastToast());
        assertTrue(feed.isFinishing());
    }

    @Test
    public void feedbackWithoutTextIsRefused() {
        saveSession(server.store);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        click(feed.submitButton);
        assertEquals("请输入反馈内容", lastToast());
        assertFalse(feed.popup.isShow());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("当前版本：V1.0.0", about.versionText.getText().toString());
    }

    @Test
    public void clueWebLoadsThePortalWithTheUserAndBackWalksItsHistory() {
        saveSession(server.store);
        ClueListWebActivity clue = Robolectric.buildActivity(ClueListWebActivity.class).setup().get();
        String portal = "https://clue-portal.example:8099/app-clue/?userinfo=";
        User user = MMKV.defaultMMKV().decodeParcelable("user_data", User.class);
        // The portal URL is followed by the stored User as URI-encoded JSON.
        assertEquals(portal + Uri.encode(GsonUtils.toJson(user)), clue.webView.getUrl());

        // the page's history: the portal, then a page the user went on to
        ShadowWebView page = shadowOf((android.webkit.WebView) clue.webView.getView());
        page.pushEntryToHistory(clue.webView.getUrl());
        page.pushEntryToHistory("https://clue-portal.example:8099/app-clue/report");
        // The title bar's back goes back in the page's history while there is any, instead of
        // closing the screen.
        click(clue.titleBar.leftContainer);
        assertTrue(clue.webView.getUrl().startsWith(portal));
        assertFalse(clue.isFinishing());
        // no history left: the back key closes the screen
        clue.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clue.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(clue.isFinishing());
    }

    /** The platform's parsing of a chooser's answer (its WebView provider is absent under Robolectric). */
    @Implements(android.webkit.WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // Null on cancel or when no data comes back; otherwise the one picked URI.
            return resultCode == Activity.RESULT_OK && data != null ? new Uri[]{data.getData()} : null;
        }
    }

    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void clueWebFileChooserHandsThePickedFileToThePage() {
        saveSession(server.store);
        ClueListWebActivity clue = Robolectric.buildActivity(ClueListWebActivity.class).setup().get();
        // A one-slot array lets the lambda hand back what the page received.
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // True means the app keeps the callback and answers it later.
        assertTrue(clue.webView.getWebChromeClient().onShowFileChooser(clue.webView, callback, params));

        ShadowActivity shadow = shadowOf(clue);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The chooser's answer is delivered to the screen as the result of the intent it started.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, received[0][0]);
    }
}

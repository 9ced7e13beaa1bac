package com.torlelix.thunderfire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.AppTestCase;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.common.util.AppUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.Store;

/**
 * Login by code, automatic login from a saved session, and logout, all against the test server.
 */
public class SessionTest extends AppTestCase {

    /**
     * An 11-digit number; the refusals below use shorter ones.
     */
    private static final String MOBILE = "13800138000";

    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void click(View view) {
        AppUtils.lastClickTime = 0;
        view.performClick();
        idle();
    }

    private static String opened(Intent intent) {
        // nextStarted gives null when nothing was started, so this fails with a message rather
        // than a NullPointerException.
        assertNotNull("no screen was opened", intent);
        return intent.getComponent().getClassName();
    }

    /** Saves a session the way a login leaves it, for a user the server knows. */
    private void saveSession() {
        Store.User user = server.store.addUser(MOBILE);
        User.UserInfoBean info = Store.GSON.fromJson(Store.GSON.toJson(user), User.UserInfoBean.class);
        MMKV.defaultMMKV().encode("isLogin", true);
        MMKV.defaultMMKV().encode("token", server.store.issueToken(user));
        MMKV.defaultMMKV().encode("userId", user.id);
        MMKV.defaultMMKV().encode("user", info);
    }

    @Test
    public void startWithoutSessionOpensLogin() {
        // With no saved session the splash opens login directly.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), opened(nextStarted()));
    }

    @Test
    public void sendCodeStartsTheCountdown() {
        TestScheduler clock = new TestScheduler();
        // Must be installed before the login screen starts its countdown, so the test can move the
        // countdown's time by hand.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        LoginActivity login = openLogin();
        login.mobileEdit.setText(MOBILE);
        click(login.codeButton);

        assertNotNull(server.store.lastCode(MOBILE));
        // The first tick runs at time zero and shows 60.
        clock.triggerActions();
        idle();
        assertFalse(login.codeButton.isEnabled());
        assertEquals(login.getString(R.string.code_countdown, 60), login.codeButton.getText().toString());

        // After the full 60 seconds the button is enabled again with its original label.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        assertTrue(login.codeButton.isEnabled());
        assertEquals(login.getString(R.string.get_code), login.codeButton.getText().toString());
    }

    @Test
    public void sendCodeRefusals() {
        LoginActivity login = openLogin();
        click(login.codeButton);
        assertEquals("请输入手机号", lastToast());

        // A short number passes the empty check but gets no code; the button stays enabled, so no
        // countdown started.
        login.mobileEdit.setText("12345");
        click(login.codeButton);
        assertEquals("\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25!", lastToast());
        assertTrue(login.codeButton.isEnabled());
    }

    @Test
    public void loginWithTheIssuedCodeSavesTheSession() {
        LoginActivity login = openLogin();
        login.mobileEdit.setText(MOBILE);
        login.codeEdit.setText(server.store.issueCode(MOBILE));
        click(login.loginButton);

        assertTrue(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertFalse(MMKV.defaultMMKV().decodeString("token").isEmpty());
        String userId = server.store.userByMobile(MOBILE).id;
        assertEquals(userId, MMKV.defaultMMKV().decodeString("userId"));
        // The saved user bean carries the mobile in getUserId; the id itself is under "userId" and
        // inside "user_data".
        assertEquals(MOBILE, MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class).getUserId());
        assertEquals(userId, MMKV.defaultMMKV().decodeParcelable("user_data", User.class).getUserInfo().getId());
        assertEquals("com.torlelix.thunderfire.MainActivity", opened(nextStarted()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusals() {
        LoginActivity login = openLogin();
        // Seven digits are refused before the code is checked.
        login.mobileEdit.setText("1380013");
        click(login.loginButton);
        assertEquals("请输入正确手机号", lastToast());

        login.mobileEdit.setText(MOBILE);
        click(login.loginButton);
        assertEquals("请输入验证码", lastToast());

        server.store.issueCode(MOBILE);
        // Chosen so it can never equal the issued code.
        login.codeEdit.setText("000000".equals(server.store.lastCode(MOBILE)) ? "111111" : "000000");
        click(login.loginButton);
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertFalse(login.loadingDialog.isShowing());
        assertNull(nextStarted());
        assertEquals("验证码错误", lastToast());
    }

    @Test
    public void refusedConnectionReachesTheUser() {
        LoginActivity login = openLogin();
        // Stopped after the screen opens, so only the send-code request meets a refused
        // connection.
        server.stop();
        login.mobileEdit.setText(MOBILE);
        click(login.codeButton);
        assertEquals("\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8054\u7cfb\u7ba1\u7406\u5458!", lastToast());
    }

    @Test
    public void autoLoginWithSavedSession() {
        saveSession();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertEquals("com.torlelix.thunderfire.MainActivity", opened(nextStarted()));
        assertTrue(splash.isFinishing());
        assertTrue(MMKV.defaultMMKV().decodeBool("isLogin"));
    }

    @Test
    public void refusedAutoLoginClearsTheSession() {
        saveSession();
        // With no users left the server refuses the saved token, and the splash must clear the
        // session.
        server.store.users.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        assertEquals(LoginActivity.class.getName(), opened(nextStarted()));
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertEquals("", MMKV.defaultMMKV().decodeString("token"));
    }

    @Test
    public void logoutFromTheExitScreen() {
        saveSession();
        // An earlier screen is kept open to show logout finishes every activity, not only the exit
        // screen.
        LoginActivity earlier = openLogin();
        ExitDialogActivity exit = Robolectric.buildActivity(ExitDialogActivity.class).setup().get();
        // Drops what the exit screen itself started so the last check sees only the screen logout
        // opens.
        nextStarted();
        click(exit.exitText);
        assertTrue(earlier.isFinishing());
        assertTrue(exit.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertEquals("", MMKV.defaultMMKV().decodeString("token"));
        assertEquals(LoginActivity.class.getName(), opened(nextStarted()));
    }
}

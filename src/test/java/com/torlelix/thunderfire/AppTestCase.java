package com.torlelix.thunderfire;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.Url;
import app.common.util.ActivityStack;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.AppServer;

/**
 * The app as Android starts it (TFireApplication, then the screen a test opens), pointed at the server stand-in on
 * localhost. Requests run at once on the calling thread; their results reach the UI when the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; baseUrl follows whatever port was chosen.
        server = AppServer.start(0);
        // Tests that point baseUrl elsewhere must do so before the screen under test starts.
        Url.baseUrl = server.baseUrl();
        // Only Schedulers.io() is replaced. RxJavaPlugins.reset() after the test undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // state that lives in static fields would otherwise pass from one test's application to the next
        ToastUtils.toast = null;
        ActivityStack.instance = null;
        AppUtils.lastClickTime = 0;
        // what the user allowed on an earlier start: the screens that ask for permissions go on at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // The server is stopped and RxJava reset even when the test failed, since @After always
        // runs.
        server.stop();
        RxJavaPlugins.reset();
        // ARouter keeps the first application it was given; destroy() lets the next test's application init it again
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs what is waiting on the main thread (answers delivered by RxLife.asOnMain, posted clicks). */
    protected static void idle() {
        // Runs only what is due now without advancing the clock; delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call takes one intent off the queue, so repeated calls walk the starts in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String lastToast() {
        // Only the most recent toast of the whole test is checked.
        return ShadowToast.getTextOfLatestToast();
    }
}

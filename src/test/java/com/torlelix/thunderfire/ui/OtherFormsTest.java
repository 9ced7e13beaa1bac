package com.torlelix.thunderfire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.AppTestCase;
import com.torlelix.thunderfire.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.common.util.AppUtils;
import server.Store;

/** Consultation, fraud report, account cancellation and adding a web address (screens of another version). */
public class OtherFormsTest extends AppTestCase {

    /**
     * Set by saveSession, so tests can compare the ids the server recorded with the session's
     * user.
     */
    private Store.User user;

    /** A session as a login leaves it, plus the name the forms prefill. */
    private void saveSession() {
        user = server.store.addUser("13812345678");
        MMKV.defaultMMKV().encode("isLogin", true);
        MMKV.defaultMMKV().encode("token", server.store.issueToken(user));
        MMKV.defaultMMKV().encode("userId", user.id);
        // Passed through Store.GSON so the saved bean holds the server user's fields under the
        // bean's own type.
        MMKV.defaultMMKV().encode("user", Store.GSON.fromJson(Store.GSON.toJson(user), User.UserInfoBean.class));
    }

    private static void click(View view) {
        // Cleared before every click so the app's check against lastClickTime does not drop clicks
        // made in quick succession.
        AppUtils.lastClickTime = 0;
        view.performClick();
        // Lets posted work and server responses finish before the caller asserts.
        idle();
    }

    /** Picks the option at index in the picker the screen opened, and confirms it. */
    private static void pick(int index) {
        // The picker is a dialog, so it is taken as the latest shown; its views are found by the
        // tags "options1" and "submit".
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("options1")).setValue(index);
        click(picker.getWindow().getDecorView().findViewWithTag("submit"));
    }

    @Test
    public void consultationIsSentWithItsPicture() throws Exception {
        saveSession();
        FzzxActivity activity = Robolectric.buildActivity(FzzxActivity.class).setup().get();
        ViewGroup grid = activity.imageRecycler;
        // Measured and laid out by hand because the grid has no children to click until a layout
        // pass; 900x300 only gives it room.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 300);
        click(grid.getChildAt(0).findViewById(com.torlelix.thunderfire.R.id.thumbnail));
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), nextStarted().getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        // Hands the selection to the listener the screen registered, as the picker screen would on
        // return.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertEquals(1, activity.imageAdapter.getItems().size());

        activity.nameEdit.setText("张三");
        activity.queryEdit.setText("这个网址可信吗");
        click(activity.submitButton);
        // Submitting only opens the confirm popup; nothing is sent until its confirm view is
        // clicked.
        click(activity.confirmPopup.confirmView);

        Store.Consultation sent = server.store.consultations.get(0);
        assertEquals("这个网址可信吗", sent.zxxx);
        assertEquals("张三", sent.cjrXm);
        assertEquals(1, sent.files.size());
        assertEquals("提交成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consultationNeedsItsQuestion() {
        saveSession();
        FzzxActivity activity = Robolectric.buildActivity(FzzxActivity.class).setup().get();
        click(activity.submitButton);
        assertEquals("请输入咨询的信息", lastToast());
        // A failed check stops before the confirm popup opens.
        assertFalse(activity.confirmPopup.isShow());
    }

    @Test
    public void reportTakesTheDictionaryTypesAndIsSent() {
        saveSession();
        SzxxjbActivity activity = Robolectric.buildActivity(SzxxjbActivity.class).setup().get();
        click(activity.reportTypeLayout);
        // Indices follow the server's dictionaries: report type index 1 has code "2" and text
        // "短信诈骗", fraud type index 0 has code "1".
        pick(1);
        click(activity.fraudTypeLayout);
        pick(0);
        assertEquals("短信诈骗", activity.reportTypeText.getText().toString());
        activity.reportContentEdit.setText("冒充客服退款");
        activity.reasonEdit.setText("要求转账");
        click(activity.submitButton);
        click(activity.confirmPopup.confirmView);

        Store.Report sent = server.store.reports.get(0);
        assertEquals("2", sent.jblx);
        assertEquals("1", sent.wflx);
        assertEquals("刷单返利", sent.wflxName);
        assertEquals("冒充客服退款", sent.jbnr);
        assertEquals("要求转账", sent.jbly);
        assertEquals(user.id, sent.cjrId);
        assertEquals("举报成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportFieldsAreCheckedInFormOrder() {
        saveSession();
        SzxxjbActivity activity = Robolectric.buildActivity(SzxxjbActivity.class).setup().get();
        click(activity.submitButton);
        assertEquals("请选择举报类型", lastToast());
        // Values are set directly, skipping the pickers, since only the order of the checks is
        // tested here.
        activity.reportTypeValue = "1";
        click(activity.submitButton);
        assertEquals("请选择违法类型", lastToast());
        activity.fraudTypeValue = "1";
        click(activity.submitButton);
        assertEquals("请输入举报内容", lastToast());
        activity.reportContentEdit.setText("内容");
        click(activity.submitButton);
        assertEquals("请输入举报理由", lastToast());
        assertFalse(activity.confirmPopup.isShow());
    }

    @Test
    public void cancellationDeletesTheAccountAndOpensLogin() {
        saveSession();
        UnsubscribeUserActivity activity = Robolectric.buildActivity(UnsubscribeUserActivity.class).setup().get();
        // The mobile is masked: the first 3 and last 4 digits are shown, the middle 4 become
        // asterisks.
        assertEquals("将138****5678所绑定的账号注销", activity.unsubscribeHint.getText().toString());
        click(activity.confirmButton);
        click(activity.confirmPopup.confirmView);

        assertEquals(user.id, server.store.cancellations.get(0).userId);
        // Cancelling removes the user from the server and clears the local login flag.
        assertNull(server.store.users.get(user.id));
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin"));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void webAddressMustBeHttpAndIsAdded() {
        saveSession();
        AddWebActivity activity = Robolectric.buildActivity(AddWebActivity.class).setup().get();
        // An address without a scheme is refused and nothing reaches the store.
        activity.urlInput.setText("www.example.com");
        click(activity.submitButton);
        assertEquals("请输入正确网址", lastToast());
        assertTrue(server.store.urls.isEmpty());

        activity.urlInput.setText("https://www.example.com/pay");
        click(activity.submitButton);
        Store.UserUrl added = server.store.urls.get(0);
        assertEquals("https://www.example.com/pay", added.url);
        assertEquals(user.id, added.userId);
        // createBy holds the session user's mobile number, not the id.
        assertEquals("13812345678", added.createBy);
        assertEquals("添加成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nearestListShowsTheNewestAssessmentsAndBackCloses() {
        saveSession();
        // The first estimate gets an older time so the second one is listed first.
        server.store.addEstimate(user.id, "微信", "com.tencent.mm").estimateTime = "2024-01-01 08:00:00";
        server.store.addEstimate(user.id, "支付宝", "com.eg.android.AlipayGphone");
        BgtActivity activity = Robolectric.buildActivity(BgtActivity.class).setup().get();
        // A further idle lets the list request answer after setup.
        idle();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("支付宝", activity.records.get(0).getAppName());
        click(activity.backButton);
        assertTrue(activity.isFinishing());
    }
}

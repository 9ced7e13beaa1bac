package com.torlelix.thunderfire.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.AppTestCase;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.ui.fragment.promotion.PromotionDetailActivity;
import com.torlelix.thunderfire.ui.message.MessageActivity;
import com.torlelix.thunderfire.ui.message.MessageListFragment;
import com.torlelix.thunderfire.view.dialog.PermissionPopup;
import com.torlelix.thunderfire.view.dialog.WebFxtsPopup;
import com.torlelix.thunderfire.view.dialog.YszcPopup;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicBoolean;

import app.assess.ui.WarnListFragment;
import server.Store;

/** Titled web page and its popups, post detail and messages (screens of another version). */
public class OtherPagesTest extends AppTestCase {

    /**
     * "title" and "htmlUrl" are the extras the page reads; the consent links below open it with
     * the same keys.
     */
    private YszcActivity openPage(String title, String url) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), YszcActivity.class);
        intent.putExtra("title", title).putExtra("htmlUrl", url);
        return Robolectric.buildActivity(YszcActivity.class, intent).setup().get();
    }

    @Test
    public void titledPageShowsItsTitleAndLoadsItsAddress() {
        YszcActivity page = openPage("服务协议", "https://portal.example/service-terms.html");
        assertEquals("服务协议", page.titleBar.getTitleView().getText().toString());
        assertEquals("https://portal.example/service-terms.html", page.webView.getUrl());
        // The web view must sit inside the page's container.
        assertEquals(page.container, page.webView.getParent());
    }

    @Test
    public void consentPopupLinksCancelAndConfirm() {
        YszcActivity host = openPage("t", "about:blank");
        YszcPopup popup = new YszcPopup(host);
        popup.show();
        // Spans come back in text order: the first must open the service terms, the second the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) popup.agreementText.getText()).getSpans(0, popup.agreementText.length(), ClickableSpan.class);
        String[][] pages = {{"服务协议", "https://portal.example/service-terms.html"}, {"隐私政策", "https://portal.example/privacy-policy.html"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(popup.agreementText);
            // Each link starts one screen; taking it off the queue keeps the next round from
            // seeing it.
            Intent opened = nextStarted();
            assertEquals(YszcActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(pages[i][0], opened.getStringExtra("title"));
            assertEquals(pages[i][1], opened.getStringExtra("htmlUrl"));
        }

        AtomicBoolean agreed = new AtomicBoolean();
        popup.setOnClickListener(v -> agreed.set(true));
        popup.confirmButton.performClick();
        assertTrue(agreed.get());
        assertFalse(popup.isShow());

        // Shown again to test cancel, which also finishes the host activity.
        popup.show();
        popup.findViewById(R.id.cancel_button).performClick();
        assertFalse(popup.isShow());
        assertTrue(host.isFinishing());
    }

    @Test
    public void permissionPopupShowsItsTitleAndHandsConfirmOn() {
        YszcActivity host = openPage("t", "about:blank");
        PermissionPopup popup = new PermissionPopup(host);
        // Set before show(); the assertion checks it reaches the title view.
        popup.titleText = "别的标题";
        AtomicBoolean confirmed = new AtomicBoolean();
        popup.setOnClickListener(v -> confirmed.set(true));
        popup.show();
        assertEquals("别的标题", popup.titleView.getText().toString());
        assertEquals("去设置", popup.confirmButton.getText().toString());
        popup.confirmButton.performClick();
        assertTrue(confirmed.get());
        assertFalse(popup.isShow());
    }

    @Test
    public void noticePopupClosesOnlyByItsConfirm() {
        YszcActivity host = openPage("t", "about:blank");
        WebFxtsPopup popup = new WebFxtsPopup(host);
        popup.show();
        // Neither the back key nor a touch dismisses this popup; only its confirm button does.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        popup.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(popup.isShow());
        popup.confirmButton.performClick();
        assertFalse(popup.isShow());
    }

    @Test
    public void postDetailLoadsThePostOfItsId() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PromotionDetailActivity.class);
        intent.putExtra("id", "2");
        PromotionDetailActivity detail = Robolectric.buildActivity(PromotionDetailActivity.class, intent).setup().get();
        // The post arrives asynchronously, so the looper is run before reading the views.
        idle();
        assertEquals("贷款前先交钱？是诈骗！", detail.titleView.getText().toString());
        assertEquals(detail.post.getNr(), detail.contentView.getText().toString());
        assertEquals("反诈中心", detail.authorView.getText().toString());
        detail.closeButton.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void messagesShowWarningsConsultationsReportsAndFeedback() {
        Store.User user = server.store.addUser("13812345678");
        // Only userId is saved, with no login flag or token; the message lists are filtered by
        // this id.
        MMKV.defaultMMKV().encode("userId", user.id);
        Store.Consultation consultation = new Store.Consultation();
        consultation.userId = user.id;
        consultation.zxxx = "这个网址可信吗";
        consultation.fknr = "不可信";
        server.store.consultations.add(consultation);
        Store.Report report = new Store.Report();
        report.cjrId = user.id;
        report.jbnr = "冒充客服";
        server.store.reports.add(report);
        Store.Suggestion suggestion = new Store.Suggestion();
        suggestion.userId = user.id;
        suggestion.content = "希望增加夜间模式";
        server.store.suggestions.add(suggestion);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(4, messages.tabLayout.getTabCount());
        assertEquals("意见反馈", messages.tabLayout.getTabAt(3).getText().toString());

        // Each page is visited so its fragment is created and loads; they are then found by their
        // "f" plus position tags.
        for (int page = 1; page <= 3; page++) {
            messages.viewPager.setCurrentItem(page, false);
            idle();
        }
        // Page 0 is the warnings list; pages 1 to 3 are message lists for consultations, reports
        // and feedback.
        assertTrue(messages.getSupportFragmentManager().findFragmentByTag("f0") instanceof WarnListFragment);
        MessageListFragment consultations = (MessageListFragment) messages.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(1, consultations.records.size());
        View row = consultations.recyclerView.getChildAt(0);
        // The row prefixes the consultation's fknr with "回复：".
        assertEquals("回复：不可信", ((android.widget.TextView) row.findViewById(R.id.message_reply)).getText().toString());
        assertEquals(1, ((MessageListFragment) messages.getSupportFragmentManager().findFragmentByTag("f2")).records.size());
        assertEquals(1, ((MessageListFragment) messages.getSupportFragmentManager().findFragmentByTag("f3")).records.size());
    }
}

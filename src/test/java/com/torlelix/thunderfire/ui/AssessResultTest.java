package com.torlelix.thunderfire.ui;

import static com.torlelix.thunderfire.ui.MyTabTest.click;
import static com.torlelix.thunderfire.ui.MyTabTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.torlelix.thunderfire.AppTestCase;
import com.torlelix.thunderfire.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Store;

/** The assessment result screen as the assess list opens it: record, complaints, feedback, help. */
public class AssessResultTest extends AppTestCase {

    private Store.Estimate estimate;

    private static Map<String, String> complaint(String title, String url) {
        // A LinkedHashMap keeps the keys in this order in the JSON.
        Map<String, String> complaint = new LinkedHashMap<>();
        complaint.put("title", title);
        complaint.put("issue", "借款后被要求缴纳解冻金");
        complaint.put("url", url);
        return complaint;
    }

    private AssessResultActivity open(String userAppId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessResultActivity.class).putExtra("userAppId", userAppId);
        AssessResultActivity result = Robolectric.buildActivity(AssessResultActivity.class, intent).setup().get();
        idle();
        return result;
    }

    private AssessResultActivity openRecord() {
        Store.User user = MyTabTest.saveSession(server.store);
        estimate = server.store.addEstimate(user.id, "极速贷", "com.example.loan");
        estimate.riskLevel = "1";
        estimate.riskLevel_dictText = "中危风险";
        // complainsRecords is a JSON string, not a list, so the complaints are serialized here.
        estimate.complainsRecords = Store.GSON.toJson(Arrays.asList(
                complaint("极速贷诈骗", "https://complaint.example/1"), complaint("极速贷高利", "https://complaint.example/2")));
        return open(estimate.userAppId);
    }

    @Test
    public void showsTheRecordWithItsComplaintsAndALinkOpensTheComplaint() {
        AssessResultActivity result = openRecord();
        assertEquals("极速贷", result.appNameText.getText().toString());
        assertEquals("com.example.loan", result.packageNameText.getText().toString());
        assertEquals(estimate.estimateTime, result.estimateTimeText.getText().toString());
        assertEquals("中危风险", result.riskLevelText.getText().toString());
        // Risk level "1" is drawn in color_FF9200.
        assertEquals(ContextCompat.getColor(result, R.color.color_FF9200), result.riskLevelText.getCurrentTextColor());
        assertEquals("未报警", result.alarmStatusText.getText().toString());
        assertEquals(estimate.riskNotice, result.riskNoticeText.getText().toString());
        assertEquals(2, result.complainList.getAdapter().getItemCount());
        // no earlier feedback: both choices start at "no"
        assertTrue(result.cheatNoButton.isChecked());
        assertTrue(result.transferNoButton.isChecked());

        // Row 1 is the second complaint, so its link is /2.
        click(result.complainList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_complain_tv_url));
        Intent link = nextStarted();
        assertEquals(AssessResultWebActivity.class.getName(), opened(link));
        assertEquals("https://complaint.example/2", link.getStringExtra("htmlUrl"));
        AssessResultWebActivity web = Robolectric.buildActivity(AssessResultWebActivity.class, link).setup().get();
        assertEquals("https://complaint.example/2", web.webView.getUrl());
    }

    @Test
    public void earlierFeedbackShowsItsChoices() {
        Store.User user = MyTabTest.saveSession(server.store);
        estimate = server.store.addEstimate(user.id, "极速贷", "com.example.loan");
        Store.Feedback feedback = new Store.Feedback();
        feedback.cheatFlag = "0"; // "0" is yes
        // no transfer flag: "no"
        feedback.content = "被骗了但没转账";
        estimate.appBusinessUserFeedback = feedback;
        AssessResultActivity result = open(estimate.userAppId);
        assertTrue(result.cheatYesButton.isChecked());
        assertTrue(result.transferNoButton.isChecked());
        assertEquals("被骗了但没转账", result.feedbackContentText.getText().toString());
    }

    @Test
    public void feedbackWithBothChoicesIsSent() {
        AssessResultActivity result = openRecord();
        click(result.cheatYesButton);
        result.contentEdit.setText("对方自称客服");
        click(result.submitButton);

        // The first answer is left at its default "no", which is sent as transferFlag "1".
        Store.Feedback sent = server.store.feedback.get(0);
        assertEquals(estimate.userAppId, sent.userAppId);
        assertEquals("0", sent.cheatFlag); // yes
        assertEquals("1", sent.transferFlag);
        assertEquals("对方自称客服", sent.content);
        assertEquals("反馈成功", lastToast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void feedbackNeedsBothChoices() {
        MyTabTest.saveSession(server.store);
        AssessResultActivity result = open("404"); // no record loaded, nothing chosen
        // With no record loaded neither choice is checked, unlike openRecord(), where both start
        // at "no". The cheat choice is checked first.
        click(result.submitButton);
        assertEquals("请选择是否被骗", lastToast());
        click(result.cheatNoButton);
        click(result.submitButton);
        assertEquals("请选择是否转账", lastToast());
        assertTrue(server.store.feedback.isEmpty());
        assertFalse(result.isFinishing());
    }

    @Test
    public void helpSendsTheAlarmAndOpensTheDialer() {
        AssessResultActivity result = openRecord();
        click(result.helpText);
        assertTrue(result.popup.isShow());
        click(result.popup.confirmView);

        // The server writes into the same Estimate object this test holds.
        assertEquals("1", estimate.alarmStatus);
        // The screen relabels itself after the alarm, without reloading.
        assertEquals("已报警", result.alarmStatusText.getText().toString());
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:96110"), dial.getData());
    }
}

/*
 * Fills AssessResultActivity with the first record of an Assess response. It stores that record in
 * the activity's currentRecord field, which the rest of the method reads back. It appends any
 * complaints parsed from the record to the activity's complainContents list and refreshes the
 * adapter, then copies the record's text fields into the labels. Finally it colours the risk
 * labels by riskLevel and checks the yes or no radio buttons from the user feedback.
 */
package app.ui.callbacks;

import android.text.TextUtils;
import android.widget.TextView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.Assess;
import com.torlelix.thunderfire.ui.AssessResultActivity;

import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class AssessDataConsumer implements Consumer {
    public final AssessResultActivity activity;

    public AssessDataConsumer(AssessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        AssessResultActivity activity = this.activity;
        Assess assess = (Assess) o;
        List<Assess.RecordsBean> records = assess.getRecords();
        // With an empty record list nothing is touched, so the labels keep whatever they showed
        // before.
        if (records.size() > 0) {
            // Only the first record is displayed; any later records in the list are not read.
            activity.currentRecord = records.get(0);
            if (!TextUtils.isEmpty(activity.currentRecord.getComplainsRecords())) {
                // The complaint list arrives as a JSON string inside the record
                String complainsRecords = activity.currentRecord.getComplainsRecords();
                // The TypeToken subclass carries the full generic type List<ComplainContent>, so
                // Gson builds typed elements rather than generic maps.
                Type type = new ComplainListToken(activity).getType();
                Objects.requireNonNull(type,
                        "Argument 'type' of type Type (#1 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
                List list = GsonUtils.getGson().fromJson(complainsRecords, type);
                // Gson yields null for the JSON literal null, and then the list is left alone;
                // otherwise the parsed items are appended to whatever the list already holds
                // rather than replacing it.
                if (list != null) {
                    activity.complainContents.addAll(list);
                    activity.adapter.notifyDataSetChanged();
                }
            }
            activity.appNameText.setText(activity.currentRecord.getAppName());
            activity.packageNameText.setText(activity.currentRecord.getAppPackageName());
            activity.estimateTimeText.setText(activity.currentRecord.getEstimateTime());
            activity.riskLevelText.setText(activity.currentRecord.getRiskLevel_dictText());
            activity.alarmStatusText.setText(activity.currentRecord.getAlarmStatus_dictText());
            activity.riskNoticeText.setText(activity.currentRecord.getRiskNotice());
            activity.riskContentText.setText(activity.currentRecord.getRiskContent());
            // Risk level "0" gets color_19AD8D, "1" gets color_FF9200, and any other value,
            // including null, gets color_FC655D; riskHintText and riskLevelText always take the
            // same colour.
            String riskLevel = activity.currentRecord.getRiskLevel();
            if ("0".equals(riskLevel)) {
                TextView riskHintText = activity.riskHintText;
                riskHintText.setTextColor(ContextCompat.getColor(riskHintText.getContext(), R.color.color_19AD8D));
                activity.riskLevelText.setTextColor(ContextCompat.getColor(activity.riskHintText.getContext(), R.color.color_19AD8D));
            } else if ("1".equals(riskLevel)) {
                TextView riskHintText = activity.riskHintText;
                riskHintText.setTextColor(ContextCompat.getColor(riskHintText.getContext(), R.color.color_FF9200));
                activity.riskLevelText.setTextColor(ContextCompat.getColor(activity.riskHintText.getContext(), R.color.color_FF9200));
            } else {
                TextView riskHintText = activity.riskHintText;
                riskHintText.setTextColor(ContextCompat.getColor(riskHintText.getContext(), R.color.color_FC655D));
                activity.riskLevelText.setTextColor(ContextCompat.getColor(activity.riskHintText.getContext(), R.color.color_FC655D));
            }
            Assess.RecordsBean.AppBusinessUserFeedback appBusinessUserFeedback = activity.currentRecord.getAppBusinessUserFeedback();
            if (appBusinessUserFeedback != null) {
                activity.feedbackContentText.setText(appBusinessUserFeedback.getContent());
                String cheatFlag = appBusinessUserFeedback.getCheatFlag();
                String transferFlag = appBusinessUserFeedback.getTransferFlag();
                // "0" is "yes", as the screen sends it; any other flag, or none, counts as "no".
                if ("0".equals(cheatFlag)) {
                    activity.cheatYesButton.setChecked(true);
                } else {
                    activity.cheatNoButton.setChecked(true);
                }
                if ("0".equals(transferFlag)) {
                    activity.transferYesButton.setChecked(true);
                } else {
                    activity.transferNoButton.setChecked(true);
                }
            } else {
                // Without a feedback object the feedback content label is left unchanged and both
                // questions default to the "no" buttons.
                activity.cheatNoButton.setChecked(true);
                activity.transferNoButton.setChecked(true);
            }
        }
    }
}

package app.ui.callbacks;

import com.torlelix.thunderfire.bean.WarnInfo;
import com.torlelix.thunderfire.ui.WarnInfoActivity;

// 将第一条预警记录显示到详情页
public final class WarnInfoConsumer implements h.a.l.c {
    /**
     * The detail page whose current record and text views this consumer fills in.
     */
    public final WarnInfoActivity activity;

    public WarnInfoConsumer(WarnInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        WarnInfo warnInfo = (WarnInfo) o;
        // An empty record list leaves the page and currentRecord unchanged; only the first record
        // is shown.
        if(warnInfo.getRecords().size() > 0) {
            activity.currentRecord = warnInfo.getRecords().get(0);
            activity.appNameView.setText(activity.currentRecord.getAppName());
            activity.packageNameView.setText(activity.currentRecord.getAppPackageName());
            activity.warnTimeView.setText(activity.currentRecord.getWarnTime());
            activity.riskLevelView.setText(activity.currentRecord.getRiskLevel_dictText());
            activity.contentView.setText(activity.currentRecord.getContent());
        }
    }
}

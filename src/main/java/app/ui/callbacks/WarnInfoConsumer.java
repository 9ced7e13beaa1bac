package app.ui.callbacks;

import com.torlelix.thunderfire.bean.WarnInfo;
import com.torlelix.thunderfire.ui.WarnInfoActivity;

import io.reactivex.functions.Consumer;

// 将第一条预警记录显示到详情页
public final class WarnInfoConsumer implements Consumer {
    /**
     * The detail page whose current record and text views this consumer fills in.
     */
    public final WarnInfoActivity activity;

    public WarnInfoConsumer(WarnInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        WarnInfo warnInfo = (WarnInfo) o;
        // An empty record list leaves the page and currentRecord unchanged; only the first record
        // is shown.
        if(warnInfo.getRecords().size() > 0) {
            activity.currentRecord = warnInfo.getRecords().get(0);
            activity.titleView.setText(activity.currentRecord.getAppName());
            activity.addressView.setText(activity.currentRecord.getAppPackageName());
            activity.timeView.setText(activity.currentRecord.getWarnTime());
            activity.warnTypeView.setText(activity.currentRecord.getRiskLevel_dictText());
            activity.contentView.setText(activity.currentRecord.getContent());
        }
    }
}

/*
 * On click, sends an alarm for the activity's userAppId and, without waiting for the reply, opens
 * the dialer with a fixed number.
 */
package app.ui.callbacks;

import android.view.View;

import com.torlelix.thunderfire.ui.AssessResultActivity;

import app.common.util.AppUtils;

import com.rxjava.rxlife.RxLife;

import app.api.AlarmApi;

public final class AssessReportClickListener implements View.OnClickListener {
    public final AssessResultActivity activity;

    public AssessReportClickListener(AssessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AssessResultActivity activity = this.activity;
        // RxLife.asOnMain delivers the result on the main thread and binds the request to the
        // activity's lifecycle; success updates the alarm label, failure toasts the error.
        AlarmApi.sendAlarm(activity.userAppId).as(RxLife.asOnMain(activity)).subscribe(new AssessAlarmConsumer(activity), AssessResultErrorConsumer.INSTANCE);
        AppUtils.dial("96110", activity);
    }
}

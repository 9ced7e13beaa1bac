package app.ui.callbacks;

import android.view.View;

import com.torlelix.thunderfire.ui.AssessResultActivity;

import app.common.util.AppUtils;

/**
 * The report button first sends the alarm request, then opens the dialer to a fixed number.
 */
public final class AssessReportClickListener implements View.OnClickListener {
    public final AssessResultActivity activity;

    public AssessReportClickListener(AssessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AssessResultActivity activity = this.activity;
        ((g.o.a.e_2) g.j.a.k_2.R(activity.alarmRequest).b(g.m.a.a.n1.b.f(activity))).a(new AssessAlarmConsumer(activity), AssessResultErrorConsumer.INSTANCE, h.a.m.b.a.b_3, h.a.m.b.a.c);
        // The dialer is opened right away and does not wait for the alarm request to succeed.
        AppUtils.callPhone("96110", activity);
    }
}

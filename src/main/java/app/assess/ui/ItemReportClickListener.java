/*
 * Confirm action of the report popup for one assessment row. It sends an alarm for that row's user
 * app id through AlarmApi, tied to the fragment's lifecycle, then dials a fixed number.
 */
package app.assess.ui;

import android.view.View;

import com.rxjava.rxlife.RxLife;

import app.api.AlarmApi;
import app.common.util.AppUtils;

public final class ItemReportClickListener implements View.OnClickListener {
    public final AssessListFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        AssessListFragment assessListFragment = this.fragment;
        // The position is captured when the popup is shown, and the row's data is looked up in the
        // adapter at click time.
        int i = this.position;
        AlarmApi.sendAlarm(assessListFragment.assessAdapter.getData().get(i).getUserAppId()).as(RxLife.asOnMain(assessListFragment)).subscribe(EmptyStringConsumer.instance, ErrorLogConsumer.INSTANCE);
        AppUtils.dial("96110", assessListFragment.getContext());
    }

    public ItemReportClickListener(AssessListFragment assessListFragment, int i) {
        this.fragment = assessListFragment;
        this.position = i;
    }
}

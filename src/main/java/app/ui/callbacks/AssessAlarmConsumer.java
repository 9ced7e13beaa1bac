/*
 * Sets the alarm status label on AssessResultActivity to a fixed text once the alarm request
 * emits; the emitted value itself is not read.
 */
package app.ui.callbacks;

import com.torlelix.thunderfire.ui.AssessResultActivity;
import io.reactivex.functions.Consumer;

public final class AssessAlarmConsumer implements Consumer {
    public final AssessResultActivity activity;

    @Override
    public final void accept(Object o) {
        this.activity.alarmStatusText.setText("\u5df2\u62a5\u8b66");
    }

    public AssessAlarmConsumer(AssessResultActivity activity) {
        this.activity = activity;
    }
}

/*
 * On click, posts an ApplyLoadRunnable for the apply screen to the submit button's message queue,
 * so it runs on the main thread after 100 milliseconds.
 */
package app.assess.ui;

import android.view.View;

public final class DelayedPostClickListener implements View.OnClickListener {
    public final ApplyFragment owner;

    @Override
    public final void onClick(View view) {
        ApplyFragment applyFragment = this.owner;
        applyFragment.submitButton.postDelayed(new ApplyLoadRunnable(applyFragment), 100L);
    }

    public DelayedPostClickListener(ApplyFragment applyFragment) {
        this.owner = applyFragment;
    }
}

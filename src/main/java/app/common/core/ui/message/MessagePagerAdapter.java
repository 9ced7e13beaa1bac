package app.common.core.ui.message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torlelix.thunderfire.ui.message.MessageListFragment;

import app.assess.ui.WarnListFragment;

/**
 * Pages of the message screen, in the order of its tab titles: warnings, then the user's
 * consultations, reports and feedback.
 */
public class MessagePagerAdapter extends FragmentStateAdapter {

    public MessagePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the warnings list. Positions 1 to 3 are passed on as the kind, which
        // indexes MessageListFragment.URLS.
        if (position == 0) {
            return new WarnListFragment();
        }
        return MessageListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // Must equal the number of tab titles.
        return 4;
    }
}

package lib.app.main.ui;

import com.torlelix.thunderfire.bean.Assess;
import com.torlelix.thunderfire.ui.BgtActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Fills the nearest assessments into the list the adapter wraps, then redraws it.
 */
public final class NearestListConsumer implements Consumer<List<Assess.RecordsBean>> {
    public final BgtActivity activity;

    public NearestListConsumer(BgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<Assess.RecordsBean> list) {
        // The list is changed in place because the adapter holds this same list object. Assigning
        // a new list would leave the adapter showing the old rows.
        this.activity.records.clear();
        this.activity.records.addAll(list);
        this.activity.adapter.notifyDataSetChanged();
    }
}

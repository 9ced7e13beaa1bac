/*
 * Forwards a tap on a media thumbnail to the grid adapter's listener. The holder's adapter
 * position is read at click time, so it reflects any removals made since the cell was bound.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final ImageGridAdapter.ImageViewHolder holder;

    public ItemClickListener(ImageGridAdapter adapter, ImageGridAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ImageGridAdapter gridAdapter = adapter;
        RecyclerView.ViewHolder holder = this.holder;

        // Throws a NullPointerException if the listener was built without an adapter.
        Objects.requireNonNull(gridAdapter);
        int position = holder.getAdapterPosition();
        gridAdapter.listener.onItemClick(view, position);
    }
}

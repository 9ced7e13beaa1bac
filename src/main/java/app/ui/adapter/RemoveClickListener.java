/*
 * Removes the tapped media from the grid adapter's list and notifies the RecyclerView of the
 * removal and of the rows that shifted.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RemoveClickListener implements View.OnClickListener {
	public final ImageGridAdapter adapter;
	public final ImageGridAdapter.ImageViewHolder holder;
	

	public RemoveClickListener(ImageGridAdapter adapter, ImageGridAdapter.ImageViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		ImageGridAdapter gridAdapter = adapter;
		RecyclerView.ViewHolder holder = this.holder;

		Objects.requireNonNull(gridAdapter);
		int adapterPosition = holder.getAdapterPosition();
		// Position -1 means the holder is no longer bound to a row. The size check skips the add
		// cell, whose position equals items.size().
		if (adapterPosition != -1 && gridAdapter.items.size() > adapterPosition) {
			gridAdapter.items.remove(adapterPosition);
			gridAdapter.notifyItemRemoved(adapterPosition);
			int remaining = gridAdapter.items.size();
			int removed = adapterPosition;

			// Rebinds the rows from the removed index onward; e.g. removing index 0 of 3 leaves 2
			// items and refreshes positions 0 and 1.
			gridAdapter.notifyItemRangeChanged(removed, remaining);
		}
	}
}

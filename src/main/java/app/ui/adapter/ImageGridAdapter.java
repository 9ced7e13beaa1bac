package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;

import g.j.a.k_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked media with a trailing add cell while fewer than maxCount items are held.
 */
public class ImageGridAdapter extends RecyclerView.Adapter {
	public final LayoutInflater inflater;
    public final PickerHost callback;
	public List<g.m.a.a.f1.a> items;
	public int maxCount;
	public g.m.a.a.h1.c listener;

	public ImageGridAdapter(Context context,  PickerHost callback) {
		this.items = new ArrayList<>();
		this.maxCount = 3;
		inflater = LayoutInflater.from(context);
        this.callback = callback;
	}

	@Override
	public int getItemCount() {
		// With maxCount 3: 0 to 2 items show one extra add cell, 3 items show none.
		if (this.items.size() < this.maxCount) {
			return 1 + this.items.size();
		}
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// the slot after the last item is the add button
		boolean isAdd = position == this.items.size();
		return isAdd ? 1 : 2;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
		ImageViewHolder viewHolder = (ImageViewHolder) holder;
		int viewType = getItemViewType(i);

		if (viewType == 1) {
			viewHolder.thumbnail.setImageResource(R.drawable.ic_add);
			// A new listener is attached on every bind, replacing the one from the previous use of
			// the holder.
			viewHolder.thumbnail.setOnClickListener(new PickerClickListener(this));
			// INVISIBLE keeps the delete icon's space so add and image cells keep the same layout.
			viewHolder.deleteView.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.deleteView.setVisibility(View.VISIBLE);
			viewHolder.deleteView.setOnClickListener(new RemoveClickListener(this, viewHolder));
			g.m.a.a.f1.a media = this.items.get(i);
			// Entries that are null or have an empty path b are left with whatever the recycled
			// holder last showed.
			if (media != null && !TextUtils.isEmpty(media.b)) {
				final int mediaType = media.n;
				// cropped path first, then the compressed one, else the original
				final String path = media.j && !media.o ? media.f : (media.o || media.j && media.o ? media.e : media.b);
                boolean original = media.o;
                // Size in whole kilobytes is computed only when o is set; e.g. 5,000 bytes gives
                // "4kb".
                final String size = original ? new File(media.e).length() / 1024 + "kb" : "";
                final String assetsDir = TextUtils.isEmpty(media.g) ? "" : "文件夹:" + media.g;
                final long duration = media.h;
                // Shown for types k_2.C accepts, and always forced visible for type 3 below.
                viewHolder.durationView.setVisibility(k_2.C(media.b()) ? View.VISIBLE : View.GONE);
                if (mediaType == 3) {
                    viewHolder.durationView.setVisibility(View.VISIBLE);
                    viewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_duration_audio, 0, 0, 0);
				} else {
                    viewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_duration_video, 0, 0, 0);
				}
                viewHolder.durationView.setText(g.m.a.a.n1.a.a(duration));

				// Type 3 shows a fixed icon instead of loading a thumbnail.
				if (mediaType == 3) {
                    viewHolder.thumbnail.setImageResource(R.drawable.ic_audio);
				} else {
					g.e.a.h_2 requests = g.e.a.b.d(viewHolder.itemView.getContext());
					// A path k_2.u accepts is parsed as a Uri only for unprocessed media;
					// processed files stay plain paths.
					Object model = k_2.u(path) && !media.j && !media.o
							? Uri.parse(path)
							: path;
					g.e.a.g_2 build = requests.k(Drawable.class);
					build.I = model;
					build.L = true;
					((g.e.a.g_2) ((g.e.a.g_2) ((g.e.a.g_2) build.c())
					.j(R.color.color_B9C7D3))
					.f(g.e.a.l.u.k_2.a_4))
					.y(viewHolder.thumbnail);
				}
				// The item click is wired only when a listener exists, since ItemClickListener
				// calls it without a null check.
				if (this.listener != null) {
					viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
				}
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int mediaType) {
		View inflate = inflater.inflate(R.layout.item_photo_grid, viewGroup, false);
		return new ImageViewHolder(inflate);
	}

	public List<g.m.a.a.f1.a> getItems() {
		// Never returns null; an empty list is returned when items is unset, though it is not
		// stored back.
		return this.items == null ? new ArrayList<g.m.a.a.f1.a>() : this.items;
	}

	public static class ImageViewHolder extends RecyclerView.ViewHolder {
		public ImageView thumbnail;

		public ImageView deleteView;

		public TextView durationView;


		public ImageViewHolder(View view) {
			super(view);
			thumbnail = view.findViewById(R.id.thumbnail);
			deleteView = view.findViewById(R.id.delete);
			durationView = view.findViewById(R.id.tv_duration);
		}
	}

    /**
     * Marker type; the picker click casts it to FeedActivity.AddPictureHost to reach the activity.
     */
    public interface PickerHost {
    }
}

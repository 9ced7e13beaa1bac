/*
 * Shows a grid of up to maxCount picked media thumbnails, followed by an add cell while there is
 * still room. Each bind attaches fresh listener objects: the add cell gets a PickerClickListener
 * that hands off to the PickerHost, the delete icon gets a RemoveClickListener that edits items in
 * place, and the thumbnail gets an ItemClickListener when listener is set. items and maxCount are
 * public and read by those listeners directly, and the count and view-type methods both depend on
 * them.
 */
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter {
	public final LayoutInflater inflater;
    public final PickerHost callback;
	/**
	 * Media in display order. RemoveClickListener deletes from this list, and getItems hands out
	 * this same object.
	 */
	public List<LocalMedia> items;
	public int maxCount;
	/**
	 * Optional thumbnail tap callback, checked only at bind time, so setting it later affects only
	 * cells bound afterwards.
	 */
	public OnItemClickListener listener;

	public ImageGridAdapter(Context context,  PickerHost callback) {
		this.items = new ArrayList<>();
		this.maxCount = 3;
		inflater = LayoutInflater.from(context);
        this.callback = callback;
	}

	@Override
	public int getItemCount() {
		// One extra slot for the add cell while below the cap: with a cap of 3, two items give 3
		// cells and three items also give 3 cells.
		if (this.items.size() < this.maxCount) {
			return 1 + this.items.size();
		}
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// the slot after the last item is the add button
		boolean isAdd = position == this.items.size();
		// Type 1 drives the add-cell branch in onBindViewHolder. getItemCount adds that slot only
		// below maxCount, so a full list never asks for position items.size().
		return isAdd ? 1 : 2;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
		ImageViewHolder viewHolder = (ImageViewHolder) holder;
		int viewType = getItemViewType(i);

		if (viewType == 1) {
			// The add cell reuses the media layout; its delete icon is set invisible rather than
			// gone, so it keeps its space in the layout.
			viewHolder.thumbnail.setImageResource(R.drawable.ic_add);
			viewHolder.thumbnail.setOnClickListener(new PickerClickListener(this));
			viewHolder.deleteView.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.deleteView.setVisibility(View.VISIBLE);
			// The listener keeps the holder and reads its adapter position at click time, so it
			// still hits the right item after earlier removals shift rows.
			viewHolder.deleteView.setOnClickListener(new RemoveClickListener(this, viewHolder));
			LocalMedia media = this.items.get(i);
			// Entries that are null or have an empty path are left with whatever the recycled
			// holder last showed.
			if (media != null && !TextUtils.isEmpty(media.getPath())) {
				final int mediaType = media.getChooseModel();
				// cropped path first, then the compressed one, else the original
				final String path = media.isCut() && !media.isCompressed() ? media.getCutPath() : (media.isCompressed() || media.isCut() && media.isCompressed() ? media.getCompressPath() : media.getPath());
                boolean compressed = media.isCompressed();
                // Size in whole kilobytes is computed only for compressed media; e.g. 5,000 bytes gives
                // "4kb".
                final String size = compressed ? new File(media.getCompressPath()).length() / 1024 + "kb" : "";
                final String assetsDir = TextUtils.isEmpty(media.getAndroidQToPath()) ? "" : "文件夹:" + media.getAndroidQToPath();
                final long duration = media.getDuration();
                // Shown for video types (PictureMimeType.isHasVideo), and always forced visible for type 3 below.
                viewHolder.durationView.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
                // Type 3 uses the ic_duration_audio drawable on the duration label and a fixed
                // ic_audio thumbnail instead of a Glide load.
                if (mediaType == 3) {
                    viewHolder.durationView.setVisibility(View.VISIBLE);
                    viewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_duration_audio, 0, 0, 0);
				} else {
                    viewHolder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_duration_video, 0, 0, 0);
				}
                viewHolder.durationView.setText(DateUtils.formatDurationTime(duration));

				if (mediaType == 3) {
                    viewHolder.thumbnail.setImageResource(R.drawable.ic_audio);
				} else {
					RequestManager requests = Glide.with(viewHolder.itemView.getContext());
					// A content path (PictureMimeType.isContent) is parsed as a Uri only for unprocessed media;
					// processed files stay plain paths.
					Object model = PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
							? Uri.parse(path)
							: path;
					// Glide center-crops the image, shows color_B9C7D3 until it is ready, and
					// caches both the source and the transformed image on disk.
					RequestBuilder<Drawable> build = requests.as(Drawable.class);
					build = build.load(model);
					build.centerCrop()
					.placeholder(R.color.color_B9C7D3)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(viewHolder.thumbnail);
				}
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

	public List<LocalMedia> getItems() {
		// Returns the live list rather than a copy, so callers that edit it change what the grid
		// shows; a null list yields a fresh empty one instead.
		return this.items == null ? new ArrayList<LocalMedia>() : this.items;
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
     * Host of the add cell: the picker click opens FeedActivity's picker for its AddPictureHost
     * and calls onAddClick() on any other host.
     */
    public interface PickerHost {
        void onAddClick();
    }
}

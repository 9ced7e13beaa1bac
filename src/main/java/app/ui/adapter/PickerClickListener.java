/*
 * Handles taps on the image grid's add cell. For any host other than FeedActivity.AddPictureHost,
 * it only calls onAddClick. For that host, it writes multi-image, compressed, WeChat-style
 * settings into the static PictureSelectionConfig, preselects the feed activity's current grid
 * items and caps the selection at three. It then installs a result callback built around that grid
 * adapter and starts the selector activity. All of these settings live in static state, so the
 * values written here stay in place after the picker closes.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlelix.thunderfire.ui.FeedActivity;
import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.R;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.DoubleUtils;
import app.ImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import java.lang.ref.WeakReference;
import java.util.List;

public final class PickerClickListener implements View.OnClickListener {
	public final ImageGridAdapter adapter;

	@Override
	public final void onClick(View view) {
		ImageGridAdapter boss = adapter;
		ImageGridAdapter.PickerHost host = boss.callback;
		// Hosts other than the feedback screen open their own picker.
		if (!(host instanceof FeedActivity.AddPictureHost)) {
			host.onAddClick();
			return;
		}

		FeedActivity.AddPictureHost feedBoss = (FeedActivity.AddPictureHost) host;
		PictureSelector selector = PictureSelector.create(feedBoss.activity);
		PictureSelectionModel selectionModel = new PictureSelectionModel(selector, PictureConfig.TYPE_IMAGE);
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The image engine is a static field, so it is replaced only when it is not already the
		// app's ImageLoader instance.
		if (PictureSelectionConfig.imageEngine != imageLoader) {
			PictureSelectionConfig.imageEngine = imageLoader;
		}
		PictureSelectionConfig config = PictureSelectionConfig.getInstance();
		// picker theme
		config.themeStyleId = R.style.picture_WeChat_style;
		config.isWeChatStyle = true;
		// With MULTIPLE set here, the SINGLE check below falls to its else branch whenever
		// getInstance returns this same object, so selectionMedias becomes the grid's list.
		config.selectionMode = PictureConfig.MULTIPLE;
		config.isCompress = true;
		List<LocalMedia> selected = feedBoss.activity.adapter.getItems();
		PictureSelectionConfig selectionConfig = PictureSelectionConfig.getInstance();
		Fragment fragment = null;
		// single selection in this mode starts without a preselection
		if (selectionConfig.selectionMode == PictureConfig.SINGLE && selectionConfig.isSingleDirectReturn) {
			selectionConfig.selectionMedias = null;
		} else {
			selectionConfig.selectionMedias = selected;
		}
		// Matches the grid adapter's default maxCount of three.
		selectionConfig.maxSelectNum = 3;
		FeedActivity.AdapterDataCallback listener = new FeedActivity.AdapterDataCallback(feedBoss.activity.adapter);
		// ignore rapid repeated taps
		if (!DoubleUtils.isFastDoubleClick()) {
			Activity activity = feedBoss.activity;
			if (activity != null && config != null) {
				PictureSelectionConfig.listener = (OnResultCallbackListener<LocalMedia>) new WeakReference<>(listener).get();
				PictureSelectionConfig launchConfig = PictureSelectionConfig.getInstance();
				launchConfig.isCallbackMode = true;
				Intent intent;
				// Camera-only with isUseCustomCamera set opens the custom camera; camera-only otherwise opens the
				// empty-camera screen; isWeChatStyle picks the styled selector.
				if (launchConfig.camera && launchConfig.isUseCustomCamera) {
					intent = new Intent(activity, PictureCustomCameraActivity.class);
				} else {
					PictureSelectionConfig targetConfig = PictureSelectionConfig.getInstance();
					intent = new Intent(activity,
							targetConfig.camera ? PictureSelectorCameraEmptyActivity.class
							: targetConfig.isWeChatStyle ? PictureSelectorWeChatStyleActivity.class : PictureSelectorActivity.class);
				}
				if (fragment != null) {
					fragment.startActivity(intent);
				} else {
					activity.startActivity(intent);
				}
				// The enter animation comes from the static windowAnimationStyle, and the exit
				// animation is the library's picture_anim_fade_in.
				activity.overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityEnterAnimation, R.anim.picture_anim_fade_in);
			}
		}
	}

	/**
	 * Keeps the adapter so that each tap reads its current callback host.
	 */
	public PickerClickListener(ImageGridAdapter imageGridAdapter) {
		super();
		this.adapter = imageGridAdapter;
	}
}

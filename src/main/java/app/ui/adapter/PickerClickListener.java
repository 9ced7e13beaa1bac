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

import app.ImageLoader;
import g.m.a.a.q0;
import g.m.a.a.r0;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Opens the media picker from the add cell, preloading the images already chosen so the picker
 * shows them as selected.
 */
public final class PickerClickListener implements View.OnClickListener {
	public final ImageGridAdapter adapter;

	@Override
	public final void onClick(View view) {
		ImageGridAdapter boss = adapter;
		ImageGridAdapter.PickerHost host = boss.callback;

		// Cast assumes the adapter was built with a FeedActivity.AddPictureHost; any other
		// PickerHost fails here with ClassCastException.
		FeedActivity.AddPictureHost feedBoss = (FeedActivity.AddPictureHost) host;
		r0 selector = new r0(feedBoss.activity);
		q0 s = new q0(selector, 1);
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Installs the shared image loader in the static config slot only when a different
		// instance is there.
		if (g.m.a.a.b1.a.b1 != imageLoader) {
			g.m.a.a.b1.a.b1 = imageLoader;
		}
		g.m.a.a.b1.a config = s.a_4;
		// picker theme
		config.n = 2131821265;
		config.N = true;
		config.o = 2;
		config.Q = true;
		List<g.m.a.a.f1.a> selected = feedBoss.activity.imageAdapter.getItems();
		g.m.a.a.b1.a selectionConfig = s.a_4;
		Fragment fragment = null;
		// single selection in this mode starts without a preselection
		if (selectionConfig.o == 1 && selectionConfig.c) {
			selectionConfig.t0 = null;
		} else {
			selectionConfig.t0 = selected;
		}
		selectionConfig.p = 3;
		FeedActivity.PictureResultCallback listener = new FeedActivity.PictureResultCallback(feedBoss.activity.imageAdapter);
		// ignore rapid repeated taps
		if (!g.m.a.a.n1.b.u0()) {
			Activity activity = s.b_3.a();
			if (activity != null && s.a_4 != null) {
				// The result callback is stored in a static field, so only the most recent picker
				// launch receives results.
				g.m.a.a.b1.a.c1 = (g.m.a.a.h1.g_2) new WeakReference<>(listener).get();
				g.m.a.a.b1.a launchConfig = s.a_4;
				launchConfig.T0 = true;
				Intent intent;
				// Camera-only with O set opens the custom camera; camera-only otherwise opens the
				// empty-camera screen; N picks the styled selector.
				if (launchConfig.b && launchConfig.O) {
					intent = new Intent(activity, PictureCustomCameraActivity.class);
				} else {
					g.m.a.a.b1.a targetConfig = s.a_4;
					intent = new Intent(activity,
							targetConfig.b ? PictureSelectorCameraEmptyActivity.class
							: targetConfig.N ? PictureSelectorWeChatStyleActivity.class : PictureSelectorActivity.class);
				}
				WeakReference<Fragment> fragmentRef = s.b_3.b;
				if (fragmentRef != null) {
					fragment = fragmentRef.get();
				}
				// Starts from the fragment when one is still held so results route to it,
				// otherwise from the activity.
				if (fragment != null) {
					fragment.startActivity(intent);
				} else {
					activity.startActivity(intent);
				}
				activity.overridePendingTransition(g.m.a.a.b1.a.a1.a, R.anim.picture_anim_fade_in);
			}
		}
	}

	public PickerClickListener(ImageGridAdapter imageGridAdapter) {
		super();
		this.adapter = imageGridAdapter;
	}
}

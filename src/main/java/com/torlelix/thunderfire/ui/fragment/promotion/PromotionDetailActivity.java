/*
 * Displays one promotion post. initView binds the views and makes the close button finish the
 * activity. initData fetches the post by postId and writes its title, author, time, read count,
 * body and cover image into those views. Video player state is released on pause and destroy, and
 * back presses go to the player first.
 */
package com.torlelix.thunderfire.ui.fragment.promotion;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.PostO;

import cn.jzvd.Jzvd;
import com.example.statelayout.StateLayout;

import app.ImageLoader;
import app.api.Url;
import app.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PromotionDetailActivity extends BaseActivity {
	/**
	 * Filled by the ARouter injector; if it stays null, string concatenation puts the text "null"
	 * into the request path.
	 */
	public String postId;
	public final static int DEFAULT_INDEX = 0;
	
	public TextView titleView;
	public TextView authorView;
	public TextView timeView;
	public TextView countView;
	public TextView statusView;
	public LinearLayout bottomBar;
	public ImageView closeButton;
	public RecyclerView recyclerView;
	public StateLayout stateLayout;
	/**
	 * Holds the last successful response and stays null until the request completes.
	 */
	public PostO post;
	public List<com.luck.picture.lib.entity.LocalMedia> items = new ArrayList<>();
	public TextView contentView;
	public ImageView coverImage;

	@Override
	public int getLayoutId() {
		return R.layout.activity_prom_detail;
	}
	
	@Override
	public void initView() {
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
		titleView = findViewById(R.id.article_title);
		authorView = findViewById(R.id.article_author);
		timeView = findViewById(R.id.article_time);
		countView = findViewById(R.id.read_count);
		statusView = findViewById(R.id.status_view);
		coverImage = findViewById(R.id.cover_img);
		bottomBar = findViewById(R.id.bottom_bar);
		recyclerView = findViewById(R.id.recycler_view);
		closeButton = findViewById(R.id.close_button);
		stateLayout = findViewById(R.id.state_layout);
		contentView = findViewById(R.id.content_view);
		closeButton.setOnClickListener(v -> finish());
	}
	
	@Override
	public void initData() {
		// The response sets post and puts it on the views; errors are silently dropped.
		RxHttp.get("propagandize/detail/" + postId).asResponse(PostO.class).as(RxLife.asOnMain(this))
				.subscribe(result -> {
					post = result;
					titleView.setText(result.getBt());
					authorView.setText(result.getCjrXm());
					timeView.setText(result.getCjsj());
					// String.valueOf turns the count into text; an int passed straight to setText
					// would be read as a string resource id.
					countView.setText(String.valueOf(result.getDcl()));
					contentView.setText(result.getNr());
					// The cover is fetched through the download endpoint, with getTp1 as the key:
					// a value k gives baseUrl + "app/downloadOssFile?key=k".
					ImageLoader.getInstance().loadImage(this, Url.baseUrl + "app/downloadOssFile?key=" + result.getTp1(), coverImage);
				}, throwable -> {
				});
	}

	@Override
	public void onPause() {
		// Jzvd.releaseAllVideos() runs on both pause and destroy, so whatever it releases must tolerate being called
		// twice.
		super.onPause();
		Jzvd.releaseAllVideos();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Jzvd.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		// When Jzvd.backPress() returns true it has consumed the back press and the activity stays open.
		if (Jzvd.backPress()) {
			return;
		}
		super.onBackPressed();
	}
}

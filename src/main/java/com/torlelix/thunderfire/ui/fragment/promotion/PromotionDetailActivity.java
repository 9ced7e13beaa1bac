package com.torlelix.thunderfire.ui.fragment.promotion;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.PostO;

import g.a.w;
import g.a.x;

import app.common.core.base.BaseActivity;
import h.k.a.g_2;

import java.util.ArrayList;
import java.util.List;

import p.d.g.v;

public class PromotionDetailActivity extends BaseActivity {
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
	public x stateLayout;
	public PostO post;
	public List<h.o.a.a.f1.a> items = new ArrayList<>();
	public TextView contentView;
	public ImageView coverImage;

	@Override
	public int getLayoutId() {
		return R.layout.activity_prom_detail;
	}
	
	@Override
	public void initView() {
		g_2.l(this).j(true, 0.2f).e();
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
	}
	
	@Override
	public void initData() {
		// The response only sets post; nothing here binds it to the views, and errors are silently
		// dropped.
		v.g("propagandize/detail/" + postId).d(PostO.class).b(h.o.a.a.g1.a.g(this))
				.a(result -> post = result, throwable -> {
				}, i.a.m.b.a.b, i.a.m.b.a.c);
	}

	@Override
	public void onPause() {
		// w.r() runs on both pause and destroy, so whatever it releases must tolerate being called
		// twice.
		super.onPause();
		w.r();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		w.r();
	}

	@Override
	public void onBackPressed() {
		// When w.a() returns true it has consumed the back press and the activity stays open.
		if (w.a()) {
			return;
		}
		super.onBackPressed();
	}
}

/*
 * Hosts a tabbed message screen: a ViewPager2 fed by MessagePagerAdapter, and a TabLayout whose
 * labels come from tabTitles by position. initData binds the views, sets the adapter and links
 * tabs to pages through TabLayoutMediator. initView styles the status bar and looks up the same
 * two views again.
 */
package com.torlelix.thunderfire.ui.message;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torlelix.thunderfire.R;

import app.base.BaseActivity;
import app.common.core.ui.message.MessagePagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

public class MessageActivity extends BaseActivity {
	public TabLayout tabLayout;
	public ViewPager2 viewPager;
	/**
	 * Order must match the adapter's pages because onConfigureTab indexes this array by page
	 * position; a position past the fourth title would throw ArrayIndexOutOfBoundsException.
	 */
	public String[] tabTitles = new String[]{"预警", "咨询", "举报", "意见反馈"};
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_message;
	}

	@Override
	public void initData() {
		// Looks up the views itself, since initData runs before initView.
		tabLayout = findViewById(R.id.tab_layout);
		viewPager = findViewById(R.id.view_pager);
		MessagePagerAdapter adapter = new MessagePagerAdapter(this);
		viewPager.setAdapter(adapter);
		// Keeps up to two pages on each side of the current one alive, instead of creating them
		// only when they are scrolled to.
		viewPager.setOffscreenPageLimit(2);
		new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
			@Override
			public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
				tab.setText(tabTitles[position]);
			}
		}).attach();
	}

	@Override
	public void initView() {
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
		tabLayout = findViewById(R.id.tab_layout);
		viewPager = findViewById(R.id.view_pager);
	}
}

package com.torlelix.thunderfire;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.assess.ui.ApplyFragment;
import app.assess.ui.AssessListFragment;
import app.assess.ui.MyPageFragment;
import app.assess.ui.WarnListFragment;
import app.base.BaseActivity;

/**
 * Main screen: four tabs (assessments, apply, warnings, my page), each showing its fragment; a
 * fragment is added the first time its tab is shown and hidden while another tab is shown.
 */
@Route(path = "/main/Main")
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public AssessListFragment assessFragment;
    public Fragment[] fragments;
    public TextView[] tabs;
    /**
     * -1 means no tab has been shown yet, so the first switch hides nothing.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        assessFragment = new AssessListFragment();
        // The order must match the tabs in initView: tab i shows fragments[i].
        fragments = new Fragment[]{assessFragment, new ApplyFragment(), new WarnListFragment(), new MyPageFragment()};
    }

    @Override
    public void initView() {
        tabs = new TextView[]{findViewById(R.id.tab_assess), findViewById(R.id.tab_apply),
                findViewById(R.id.tab_warn), findViewById(R.id.tab_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // This needs fragments to be set, so initData must run before initView.
        switchTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                switchTab(i);
            }
        }
    }

    public void switchTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Switching to the tab already shown hides it and shows it again in the same transaction,
        // so it stays visible.
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_container, fragments[index]);
        }
        // commitNow applies the change at once, so isAdded() is already true on the next switch.
        // Without it, a quick second tap could add the same fragment twice.
        transaction.commitNow();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }
}

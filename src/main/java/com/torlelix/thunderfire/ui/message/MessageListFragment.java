package com.torlelix.thunderfire.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.FzzxBean;
import com.torlelix.thunderfire.bean.SzxxjbBean;
import com.torlelix.thunderfire.bean.YjfkBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import rxhttp.wrapper.param.RxHttp;

/**
 * Paged list of what the user sent: consultations (kind 1), reports (kind 2) or feedback
 * (kind 3), loaded 20 at a time through pull-to-refresh and load-more.
 */
public class MessageListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The array is indexed by kind, which is the pager position. Index 0 is the warnings tab and
     * never reaches this fragment, so kind 0 would have no URL.
     */
    public static final String[] URLS = {null, "consultation/list", "report/list", "suggestion/list"};
    /**
     * These are the response types for each kind, at the same indices as URLS. MessagePageConsumer
     * tells the kinds apart by these classes.
     */
    public static final Class<?>[] PAGES = {null, FzzxBean.class, SzxxjbBean.class, YjfkBean.class};

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public List<Object> records = new ArrayList<>();
    public MessageAdapter adapter;
    public int kind;
    /**
     * Pages start at 1. Page 1 replaces the list in MessagePageConsumer.
     */
    public int pageNo = 1;

    public static MessageListFragment newInstance(int kind) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("kind", kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_list;
    }

    @Override
    public void initArguments(Bundle bundle) {
        // A missing "kind" reads as 0.
        this.kind = bundle.getInt("kind");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        this.recyclerView = findView(R.id.message_recycler);
        this.refreshLayout = findView(R.id.message_refresh);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        this.adapter = new MessageAdapter(this.records);
        this.recyclerView.setAdapter(this.adapter);
        // autoRefresh runs onRefresh, which loads page 1.
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests page pageNo of this kind for the stored userId with a page size of 20.
     */
    public void loadList() {
        // RxLife.asOnMain delivers results on the main thread and drops them once the fragment's
        // lifecycle ends.
        RxHttp.postForm(URLS[kind])
                .add("userId", MMKV.defaultMMKV().decodeString("userId"))
                .add("pageNo", pageNo)
                .add("pageSize", 20)
                .asResponse(PAGES[kind])
                .as(RxLife.asOnMain(this))
                .subscribe(new MessagePageConsumer(this), new MessagePageErrorConsumer(this));
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        this.pageNo = 1;
        loadList();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // The page number is raised before the request, so the consumer sees the page it asked
        // for.
        this.pageNo++;
        loadList();
    }
}

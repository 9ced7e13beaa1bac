/*
 * Shows a paged list of warnings from the warn/warnList endpoint, with pull-to-refresh and
 * load-more. initView finds the views, registers this fragment as both listeners and sets up the
 * list's layout and dividers. initData uses those views, so it must run after initView; it
 * attaches a WarnAdapter over warnRecords and calls autoRefresh, which runs onRefresh. onRefresh
 * sets pageNo to 1 and onLoadMore adds one; each then calls loadWarnList, which posts the user id,
 * the page number and a page size of 20. Responses go to WarnInfoConsumer and failures to
 * WarnErrorConsumer, and both are given this fragment.
 */
package app.assess.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.WarnInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import app.base.BaseFragment;
import app.ui.adapter.WarnAdapter;
import io.reactivex.internal.functions.Functions;

public class WarnListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter, so the adapter and this field hold the same list.
     */
    public List<WarnInfo.RecordsBean> warnRecords = new ArrayList<>();
    public WarnAdapter warnAdapter;

    /**
     * Page sent as pageNo: 1 after a refresh, and one more after each load-more.
     */
    public int pageNo = 1;
    @Override
    public int getLayoutId() {
        return R.layout.layout_warn_list;
    }

    @Override
    public void initData() {
        this.warnAdapter = new WarnAdapter(this.warnRecords);
        this.recyclerView.setAdapter(this.warnAdapter);
        // Shows layout_loading_more while the list is empty, as it is before the first response.
        this.warnAdapter.setEmptyView(R.layout.layout_loading_more);
        // A tap on a warning row goes to WarnItemClickListener, which receives this fragment.
        this.warnAdapter.setOnItemClickListener(new WarnItemClickListener(this));
        // Starts the first load: autoRefresh triggers onRefresh, which asks for page 1.
        this.refreshLayout.autoRefresh();
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) findView(R.id.review_recycler);
        this.refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        this.recyclerView.setItemAnimator(null);
        // Item animations are turned off, and the list's size is treated as not depending on its
        // contents.
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        this.recyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(this.getContext().getDrawable(R.drawable.decorate_drawable));
        // The root view, and so its recycler view, is kept when the view is created again.
        if (this.recyclerView.getItemDecorationCount() == 0) {
            this.recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    public void loadWarnList(){
        // The page is read once here, so the request carries the value that onRefresh or
        // onLoadMore set just before. For example, a refresh followed by two load-mores asks for
        // page 3 of 20.
        int paramPageNo  = this.pageNo;
        RxHttpFormParam request = RxHttp.postForm("warn/warnList");

        //userId
        String paramUserId=MMKV.defaultMMKV().decodeString("userId");
        request.add("userId",paramUserId);
        //pageNo
        Integer pageNo = paramPageNo;
        request.add("pageNo",pageNo);
        //pageSize
        Integer pageSize=20;
        request.add("pageSize",pageSize);

        // RxLife.asOnMain delivers the parsed WarnInfo on the main thread and ends the request
        // with this fragment's lifecycle.
        request.asResponse(WarnInfo.class).as(RxLife.asOnMain(this)).subscribe(
                new WarnInfoConsumer(this),
                new WarnErrorConsumer(this),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try{
            //刷新把页码置为1实现第一页刷新

            this.pageNo = 1;
            // Any exception thrown while the request is built or sent is printed and not rethrown.
            this.loadWarnList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多是页码加1实现第二页刷新
        this.pageNo++;
        this.loadWarnList();
    }
}

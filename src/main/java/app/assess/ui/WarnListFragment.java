package app.assess.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.WarnInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.ui.adapter.WarnAdapter;

/**
 * Paged list of warnings, loaded 20 at a time through pull-to-refresh and load-more.
 */
public class WarnListFragment extends BaseFragment implements g.p.a.b.h.c, g.p.a.b.h.b {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public List<WarnInfo.RecordsBean> warnRecords = new ArrayList<>();
    public WarnAdapter warnAdapter;

    public int pageNo = 1;
    @Override
    public int getLayoutId() {
        return R.layout.layout_warn_list;
    }

    @Override
    public void initData() {
        this.warnAdapter = new WarnAdapter(this.warnRecords);
        this.recyclerView.setAdapter(this.warnAdapter);
        this.warnAdapter.v(R.layout.layout_loading_more, this.recyclerView);
        this.warnAdapter.d = new WarnItemClickListener(this);
        // Starts a refresh at once, which loads page 1.
        this.refreshLayout.k();
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) findView(R.id.review_recycler);
        this.refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        this.refreshLayout.d0 = this;
        this.refreshLayout.A(this);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        this.recyclerView.setLayoutManager(manager);
        f.w.a.i_2 itemDecoration = new f.w.a.i_2(this.getContext(), 1);
        itemDecoration.g(this.getContext().getDrawable(R.drawable.decorate_drawable));
        this.recyclerView.g(itemDecoration);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initArguments(Bundle bundle) {

    }

    /**
     * Requests warning page pageNo for the stored userId with a page size of 20; WarnInfoConsumer
     * gets the result and WarnErrorConsumer gets errors.
     */
    public void loadWarnList(){
        int paramPageNo  = this.pageNo;
        o.d.g.v request = o.d.g.v.h("warn/warnList");

        //userId
        String paramUserId=MMKV.d().c("userId");
        ((o.d.g.e_2) request.a_4).q("userId",paramUserId);
        //pageNo
        Integer pageNo = paramPageNo;
        ((o.d.g.e_2) request.a_4).q("pageNo",pageNo);
        //pageSize
        Integer pageSize=20;
        ((o.d.g.e_2) request.a_4).q("pageSize",pageSize);

        ((g.o.a.e_2) request.d(WarnInfo.class).b(g.m.a.a.n1.b.f(this))).a(
                new WarnInfoConsumer(this),
                new WarnErrorConsumer(this),
                h.a.m.b.a.b_3,
                h.a.m.b.a.c);
    }

    @Override
    public void a(g.p.a.b.b.i_2 refreshLayout) {
        try{
            //刷新把页码置为1实现第一页刷新

            this.pageNo = 1;
            this.loadWarnList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(g.p.a.b.b.i_2 refreshLayout) {
        //加载更多是页码加1实现第二页刷新
        this.pageNo++;
        this.loadWarnList();
    }
}

/*
 * Shows a paged list of assessment records, with a search box and a drop-down filter menu, and
 * fetches each page from the appEstimate/queryEstimateList endpoint. initView finds the views and
 * registers this fragment for refresh and load-more. initData uses those views, so it must run
 * after initView; it builds the adapter and the menu's items, then calls autoRefresh. onRefresh
 * resets pageNo to 1 and onLoadMore increments it, and both call loadAssessList, which sends
 * queryParams with a page size of 20. Choices made in the filter panel arrive through
 * handleScreenInfo, which stores them in queryParams, restyles the panel and reloads from the
 * first page.
 */
package app.assess.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dropdown.DropDownMenu;
import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.Assess;
import com.torlelix.thunderfire.bean.AssessParams;
import com.torlelix.thunderfire.bean.screen.AcquisitionBean;
import com.torlelix.thunderfire.view.dialog.CustomPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.example.dropdown.OnCaseItemListener;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import app.base.BaseFragment;
import app.common.util.AppUtils;
import app.screen.ScreenBean;
import app.screen.ScreenFilterListener;
import app.screen.dropdown.ScreenState;
import app.ui.adapter.AssessAdapter;
import io.reactivex.internal.functions.Functions;

public class AssessListFragment extends BaseFragment implements OnCaseItemListener, ScreenFilterListener<Object, ScreenBean>,OnRefreshListener,OnLoadMoreListener{
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public DropDownMenu dropDownMenu ;
    public EditText searchInput;

    /**
     * Holds the menu's content; its menuView carries the filter panel's tabs, texts and params,
     * which updateFilterLabels restyles.
     */
    public ScreenState menuAdapter ;

    public static final int defaultCode = 0;
    /**
     * Backing list given to AssessAdapter when it is built, so the adapter and this field hold the
     * same list.
     */
    public List<Assess.RecordsBean> records = new ArrayList<>();
    public AssessAdapter assessAdapter;
    public CustomPopup popup;
    /**
     * Page requested next: 1 after a refresh, and one more after each load-more; it is sent as
     * current.
     */
    public int pageNo = 1;

    /**
     * Filter state sent with every request; handleScreenInfo sets its timeFlag, startTime and
     * endTime.
     */
    public AssessParams  queryParams ;

    @Override
    public int getLayoutId() {
        return R.layout.layout_asess_list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        // Must exist before the autoRefresh at the end of this method, because loadAssessList
        // reads it.
        queryParams = new AssessParams();
        assessAdapter = new AssessAdapter(records);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(this.getContext().getDrawable(R.drawable.decorate_drawable));
        // The root view, and so its recycler view, is kept when the view is created again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(assessAdapter);
        // Shows layout_loading_more whenever the list has no items, as it does before the first
        // page arrives.
        assessAdapter.setEmptyView(R.layout.layout_loading_more);


        // A tap on a row goes to AssessRecordClickListener; a tap on a child view goes to
        // PopupItemClickListener, which acts only on recommend_txt.
        assessAdapter.setOnItemClickListener(new AssessRecordClickListener(this));
        assessAdapter.setOnItemChildClickListener(new PopupItemClickListener(this));

        // The keyboard action of the search box goes to SearchEditorActionListener2; touching the
        // box closes any open drop-down menu.
        searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));
        searchInput.setOnTouchListener(new AssessTouchListener(this));

        // Tab titles, in order: all apps, latest assessment time, and filter.
        String[] headers = { "全部应用", "最新评估时间", "筛选" };

        // Sort choices: latest assessment time, then sort by danger level.
        List<AcquisitionBean> menuList = new ArrayList<>();
        AcquisitionBean acquisitionBean = new AcquisitionBean();
        acquisitionBean.leftContent = "最新评估时间";
        acquisitionBean.rightContent = "";
        menuList.add(acquisitionBean);

        acquisitionBean = new AcquisitionBean();
        acquisitionBean.leftContent = "危险等级排序";
        menuList.add(acquisitionBean);


        // Risk choices, in order: all apps, high risk, medium risk and low risk.
        final List<AcquisitionBean> rightList = new ArrayList<>();
        acquisitionBean = new AcquisitionBean();
        acquisitionBean.leftContent = "全部应用";
        rightList.add(acquisitionBean);

        acquisitionBean = new AcquisitionBean();
        acquisitionBean.leftContent = "高危风险";
        rightList.add(acquisitionBean);

        acquisitionBean = new AcquisitionBean();
        acquisitionBean.leftContent = "中危风险";
        rightList.add(acquisitionBean);

        acquisitionBean = new AcquisitionBean();
        acquisitionBean.leftContent = "低危风险";
        rightList.add(acquisitionBean);

        menuAdapter = new ScreenState(this.getContext(), headers, menuList, rightList);
        // Lets the menu call back into this fragment when a choice is made.
        menuAdapter.callback = this;
        dropDownMenu.setMenuAdapter(menuAdapter);
        dropDownMenu.setCaseItemListener(this);
        // Starts the first load: autoRefresh triggers onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // This popup is shared by every row; PopupItemClickListener shows it and sets its click
        // action.
        popup = new CustomPopup(getContext());
        searchInput = (EditText) findView(R.id.search_input);
        dropDownMenu = (DropDownMenu) findView(R.id.dropDownMenu);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        // Registers this fragment as the refresh listener and as the load-more listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = (RecyclerView) findView(R.id.review_recycler);

        AppUtils.setInputFilters(searchInput);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try{
            //刷新把页码置为1实现第一页刷新
            pageNo = 1;
            loadAssessList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多是页码加1实现第二页刷新
        pageNo++;
        loadAssessList();
    }

    /**
     * Builds a form POST from queryParams and the stored user id, then subscribes through
     * RxLife.asOnMain, so results arrive on the main thread and the request ends with this
     * fragment's lifecycle.
     */
    public void loadAssessList(){
        // The page number and the search text are read at call time, so a load-more also sends
        // whatever text is in the box at that moment.
        queryParams.current = pageNo;
        queryParams.searchKey = this.searchInput.getText().toString();
        AssessParams params = this.queryParams;
        RxHttpFormParam request=RxHttp.postForm("appEstimate/queryEstimateList");

        //userId
        String userId= MMKV.defaultMMKV().decodeString("userId");
        request.add("userId",userId);
        //current
        Integer current=params.current;
        request.add("current",current);
        //endTime
        String date=params.endTime;
        request.add("endTime",date);
        //riskLevel
        Integer riskLevel=params.riskLevel;
        request.add("riskLevel",riskLevel);
        //searchKey
        String searchKet=params.searchKey;
        request.add("searchKey",searchKet);
        //sortType
        Integer sortType=params.sortType;
        request.add("sortType",sortType);
        //startTime
        String startTime=params.startTime;
        request.add("startTime",startTime);
        //timeFlag
        Integer timeFlag=params.timeFlag;
        request.add("timeFlag",timeFlag);
        //size
        Integer size=20;
        request.add("size",size);
        request.asResponse(Assess.class).as(RxLife.asOnMain(this)).subscribe(
                new AssessLoadConsumer(this),
                new AssessErrorConsumer(this),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer());

    }

    /**
     * Restyles the filter panel from menuView.params. timeFlag 0 only clears the three time tabs;
     * 1 to 3 clear them and then highlight tabOne to tabThree. For example, timeFlag 2 gives
     * tabTwo the tab_select_bg background and white text. Any other value only sets selectedTab.
     */
    public void updateFilterLabels(){
        this.menuAdapter.menuView.selectedTab = this.menuAdapter.menuView.params.timeFlag;
        if(this.menuAdapter.menuView.params.timeFlag==0){
            this.menuAdapter.menuView.resetTabStyles();
        }else if(this.menuAdapter.menuView.params.timeFlag==1){
            this.menuAdapter.menuView.resetTabStyles();
            this.menuAdapter.menuView.tabOne.setBackgroundResource(R.color.tab_select_bg);
            this.menuAdapter.menuView.tabOne.setTextColor(getResources().getColor(R.color.white));
        }else if(this.menuAdapter.menuView.params.timeFlag==2){
            this.menuAdapter.menuView.resetTabStyles();
            this.menuAdapter.menuView.tabTwo.setBackgroundResource(R.color.tab_select_bg);
            this.menuAdapter.menuView.tabTwo.setTextColor(getResources().getColor(R.color.white));
        }else if(this.menuAdapter.menuView.params.timeFlag==3){
            this.menuAdapter.menuView.resetTabStyles();
            this.menuAdapter.menuView.tabThree.setBackgroundResource(R.color.tab_select_bg);
            this.menuAdapter.menuView.tabThree.setTextColor(getResources().getColor(R.color.white));
        }

        //设置时间文本
        this.menuAdapter.menuView.startTime = this.menuAdapter.menuView.params.startTime;
        // An empty start time shows the placeholder on the plain background. A null time does not
        // equal the empty string, so it goes to the else branch.
        if ("".equals(this.menuAdapter.menuView.startTime)){
            this.menuAdapter.menuView.startTimeText.setBackgroundResource(R.color.tab_bg);
            this.menuAdapter.menuView.startTimeText.setTextColor(getResources().getColor(R.color.tab_select_bg));
            this.menuAdapter.menuView.startTimeText.setText("初始时间");
        }else{
            this.menuAdapter.menuView.startTimeText.setBackgroundResource(R.color.tab_select_bg);
            this.menuAdapter.menuView.startTimeText.setTextColor(getResources().getColor(R.color.white));
            this.menuAdapter.menuView.startTimeText.setText(this.menuAdapter.menuView.params.startTime);
        }
        this.menuAdapter.menuView.endTime = this.menuAdapter.menuView.params.endTime;
        // The end time follows the same rule as the start time, with its own placeholder text.
        if ("".equals(this.menuAdapter.menuView.endTime)){
            this.menuAdapter.menuView.endTimeText.setBackgroundResource(R.color.tab_bg);
            this.menuAdapter.menuView.endTimeText.setTextColor(getResources().getColor(R.color.tab_select_bg));
            this.menuAdapter.menuView.endTimeText.setText("结束时间");
        }else{
            this.menuAdapter.menuView.endTimeText.setBackgroundResource(R.color.tab_select_bg);
            this.menuAdapter.menuView.endTimeText.setTextColor(getResources().getColor(R.color.white));
            this.menuAdapter.menuView.endTimeText.setText(this.menuAdapter.menuView.params.endTime);
        }

    }

    /**
     * Called by the filter panel's "done": takes its time filter into queryParams, restyles the
     * panel from it, shows the title on the filter tab, closes the menu and reloads from page 1.
     */
    public void handleScreenInfo(ScreenBean screenBean) {
        queryParams.timeFlag = screenBean.timeFlag;
        queryParams.startTime = screenBean.startTime;
        queryParams.endTime = screenBean.endTime;
        // The panel keeps a reference to the bean itself, not a copy of its values.
        menuAdapter.menuView.params = screenBean;
        // Must come after the assignment above, because updateFilterLabels reads menuView.params.
        updateFilterLabels();
        dropDownMenu.tabView.setTabText(screenBean.position, screenBean.titleContent);
        dropDownMenu.closeMenu();
        // The reload goes through onRefresh, so pageNo returns to 1. riskLevel and sortType keep
        // their earlier values.
        refreshLayout.autoRefresh();
    }




    @Override
    public void onClick(View v) {

    }

    @Override
    public void initArguments(Bundle bundle) {

    }


}

package app.assess.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;
import app.ui.adapter.PackageAdapter;
import app.web.TitleBarClickListener;
import app.web.loading.LoadingDialog;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.PackageBean;
import com.torlelix.thunderfire.bean.SubmitData;
import com.torlelix.thunderfire.view.TitleBar;
import com.torlelix.thunderfire.view.dialog.CustomPopup;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.PositionPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Package selection screen: allPackages holds the full loaded list, displayedPackages the filtered
 * view the adapter shows, and selectedPackages what gets submitted.
 */
public class ApplyFragment extends BaseFragment {

    public List<PackageBean> allPackages = new ArrayList<>();
    public List<PackageBean> displayedPackages = new ArrayList<>();
    public List<PackageBean> selectedPackages = new ArrayList<>();
    public LinearLayout selectAllButton;
    public PackageAdapter adapter;
    public TextView selectAllText;
    public LinearLayout submitButton;
    public ImageView selectAllIcon;
    public LinearLayout contentLayout;
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public AppCompatEditText searchEditText;
    public SmartRefreshLayout refreshLayout;
    public LoadingDialog loadingDialog;
    public CustomPopup confirmPopup;
    public boolean allSelected = false;  //是否全选标志
    public JSONArray appListJson = new JSONArray();    //应用列表JSON

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply;
    }


    @Override
    public void initData() {
        // The adapter is bound to displayedPackages itself, so that list must be changed in place,
        // never reassigned.
        adapter = new PackageAdapter(displayedPackages);
        adapter.setOnItemClickListener(new PackageItemClickListener(this));
        // No item animator, so full notifyDataSetChanged refreshes after select-all or filtering
        // do not animate.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_layout);
        //触发数据加载
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any handling.
        if (AppUtils.isFastClick()) {
            return;
        }
        int viewId = v.getId();

        if (viewId == R.id.select_all_button) {
            // allSelected flips the button between select-all and cancel; setCancelState and
            // setSelectAllState keep it in step with the icon and text.
            if (allSelected) {
                // 当前是取消状态，本次执行取消操作
                clearSelection();
            } else {
                // 当前是缺省状态，本次执行全选操作
                for (PackageBean packageBean : displayedPackages) {
                    packageBean.setCheck(true);
                }
                selectedPackages.clear();
                // Select-all covers only the currently displayed, filtered packages, not
                // allPackages.
                selectedPackages.addAll(displayedPackages);
                adapter.notifyDataSetChanged();
                setCancelState();
            }
        } else if (viewId == R.id.submit_button) {
            // Submitting with nothing selected only shows a toast.
            if (selectedPackages.size() == 0) {
                ToastUtils.showToast("请选择应用");
            } else {
                // 以默认弹窗配置显示确认框
                getContext();
                PopupInfo popupInfo = new PopupInfo();
                BasePopupView popupView = confirmPopup;
                if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                        && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                    boolean isPositionPopup = popupView instanceof PositionPopupView;
                }
                popupView.popupInfo = popupInfo;
                popupView.show();
                // The confirm listener is set each time the popup is shown.
                confirmPopup.setOnClickListener(new DelayedPostClickListener(this));
            }
        }
    }

    /**
     * Zips the server estimate result with the local package list, then shows the merged list and
     * uploads the app list.
     */
    public void loadEstimates() {
        RxHttpFormParam estimateRequest = RxHttp.postForm("app/appIsEstimate");
        String userId = MMKV.defaultMMKV().decodeString("userId");
        estimateRequest.add("userId", userId);
        Observable<SubmitData> base1 = estimateRequest.asResponse(SubmitData.class);
        InstalledPackageLoader loader = new InstalledPackageLoader(this);
        Observable<List<PackageBean>> packageBeanListObservable = Observable.create(loader);

        // 合并评估结果与本机应用列表
        SubmitMergeFunction mergeFunction = SubmitMergeFunction.INSTANCE;
        Objects.requireNonNull(base1, "source1 is null");
        Observable.zip(base1, packageBeanListObservable, mergeFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<PackageBean>>(){

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the refresh is still finished so the spinner stops.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(List<PackageBean> packageBeanList) {
                        allPackages.clear();
                        // Both lists are refilled in place, then the current search text is
                        // applied.
                        allPackages.addAll(packageBeanList);
                        displayedPackages.clear();
                        displayedPackages.addAll(packageBeanList);
                        filterPackages();
                        refreshLayout.finishRefresh();
                        //将应用上传到后台
                        PackageListEmitter appListSource = new PackageListEmitter(ApplyFragment.this);
                        // The upload is fired only after a successful load; its result is ignored.
                        Observable.create(appListSource)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AppListUploadObserver(ApplyFragment.this));

                    }
                });
    }



    @Override
    public void initArguments(Bundle bundle) {

    }

    /*
    填充视图
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {

        loadingDialog = new LoadingDialog(getContext(),"提交中...");
        confirmPopup = new CustomPopup(getContext());
        confirmPopup.titleText = "提示";
        confirmPopup.contentText = "您确定进行评估吗?";
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        contentLayout = (LinearLayout) findView(R.id.content_layout);
        searchEditText = (AppCompatEditText) findView(R.id.search_edit_text);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setTitleBarClickInterface(new TitleBarClickListener() {
            @Override
            public void onBackClickListener(View view) {

            }

            @Override
            public void onRightImageClicklistener(View view) {

                contentLayout.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.GONE);
                searchEditText.requestFocus();
                // The keyboard is forced open so the user can type right after the search bar
                // appears.
                InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }

            @Override
            public void onRightTextClickListener(View view) {

            }
        });
        selectAllText = (TextView) findView(R.id.select_all_text);
        selectAllIcon = (ImageView) findView(R.id.select_all_icon);
        selectAllButton = (LinearLayout) findView(R.id.select_all_button);
        submitButton = (LinearLayout) findView(R.id.submit_button);
        //设置按钮监听
        selectAllButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        //recyclerView相关设置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //判断新的状态是否是拖动和滚动都停止状态
                if (newState!=RecyclerView.SCROLL_STATE_IDLE){
                    hideView(selectAllButton);
                    hideView(submitButton);
                }else{
                    showView(selectAllButton);
                    showView(submitButton);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 列表分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getContext().getDrawable(R.drawable.divider);
        dividerItemDecoration.setDrawable(dividerDrawable);

        recyclerView.addItemDecoration(dividerItemDecoration);
        // 下拉刷新监听
        SmartRefreshLayout mRefreshLayout = refreshLayout;
        mRefreshLayout.setOnRefreshListener(new FZInitAction(this));
        // The refresh layout's listener calls into the FZ init action.
        refreshLayout.setEnableLoadMore(false);
        AppUtils.setInputFilters(searchEditText);
    }

    /*
     * @Description: 将全选设置成取消状态
     * 全选图标  ic_select.png
     * 文字 取消
     */
    public void setCancelState(){
        selectAllIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_select));
        selectAllText.setText("取消");
        allSelected = true;
    }

    /*
     * @Description: 将取消设置成全选状态
     * 全选图标  ic_not_select.png
     * 文字 全选
     */
    public void setSelectAllState(){
        selectAllIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_not_select));
        selectAllText.setText("全选");
        allSelected = false;
    }

    /**
     * 清空选择 使所有app复原为缺省态，同时清空allSelected的值
     */
    public void clearSelection(){
        // Unchecks only the displayed packages; checks on filtered-out ones stay as they were.
        for (PackageBean packageBean : displayedPackages) packageBean.setCheck(false);
        selectedPackages.clear();
        adapter.notifyDataSetChanged();
        setSelectAllState();
    }

    public void hideView(View v) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                v,
                PropertyValuesHolder.ofFloat("alpha", 0.f),//View的透明度
                PropertyValuesHolder.ofFloat("scaleX", 0.f),//View在x方向的缩放
                PropertyValuesHolder.ofFloat("scaleY", 0.f));//View在y方向的缩放
        // The 400 ms animation shrinks and fades the view to zero; showView reverses it.
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    public void filterPackages(){
        // Filtering always clears the selection first, so a selection never refers to hidden
        // items.
        clearSelection();
        if (searchEditText.getText().toString().equals("")){
            displayedPackages.clear();
            displayedPackages.addAll(allPackages);
        }else{
            displayedPackages.clear();
            for (PackageBean packageBean : allPackages)
                if (packageBean.getAppName().contains(searchEditText.getText().toString())||packageBean.getAppPackageName().contains(searchEditText.getText().toString()))
                    displayedPackages.add(packageBean);
        }
        // Both lists are sorted by PackageBean's natural order, so it must implement Comparable.
        Collections.sort(displayedPackages);
        Collections.sort(allPackages);
        displayedPackages.toString();
        adapter.notifyDataSetChanged();
    }

    public void showView(View v) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                v,
                PropertyValuesHolder.ofFloat("alpha",1f),//View的透明度
                PropertyValuesHolder.ofFloat("scaleX",1f),//View在x方向的缩放
                PropertyValuesHolder.ofFloat("scaleY",1f));//View在y方向的缩放
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }
}

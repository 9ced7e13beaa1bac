/*
 * Shows the assessment result for one user app and collects the user's feedback on it. initData
 * binds the views, routes both yes/no radio groups and the submit and help taps to this activity,
 * and sets up the complaint list. initView posts userAppId to the estimate-details endpoint and
 * hands the parsed Assess response to AssessDataConsumer. The radio callbacks record answers in
 * cheatFlag and transferFlag, and submit sends them with the typed text as JSON to feedback/add
 * once both questions are answered.
 */
package com.torlelix.thunderfire.ui;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.bean.Assess;
import com.torlelix.thunderfire.bean.ComplainContent;
import com.torlelix.thunderfire.view.MyRadioButton;
import com.torlelix.thunderfire.view.dialog.CustomPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.PopupInfo;
import com.rxjava.rxlife.RxLife;

import app.base.BaseActivity;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;
import app.ui.adapter.ComplainAdapter;
import app.ui.callbacks.AssessDataConsumer;
import app.ui.callbacks.AssessErrorConsumer;
import app.ui.callbacks.AssessFeedbackConsumer;
import app.ui.callbacks.AssessLogErrorConsumer;
import app.ui.callbacks.AssessReportClickListener;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpJsonParam;

@Route(path = "/assess/AssessResultFeed")
public class AssessResultActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Help popup, created once in initData and shown again on each tap of the help text.
     */
    public CustomPopup popup;

    public MyRadioButton cheatYesButton;
    public MyRadioButton cheatNoButton;
    public MyRadioButton transferYesButton;
    public MyRadioButton transferNoButton;
    public TextView cheatLabel;
    public TextView transferLabel;
    public TextView titleText;
    public TextView subtitleText;
    public TextView noteText;
    public TextView remarkText;
    public TextView scoreText;
    public TextView cheatOptionText;
    public TextView transferOptionText;
    public TextView helpText;
    public TextView appNameText;
    public TextView packageNameText;
    public TextView estimateTimeText;
    public TextView riskLevelText;
    public TextView alarmStatusText;
    public TextView riskNoticeText;
    public TextView riskContentText;
    public TextView riskHintText;
    public TextView feedbackContentText;
    public EditText contentEdit;
    public RecyclerView complainList;
    public RadioGroup cheatGroup;
    public RadioGroup transferGroup;
    public Button submitButton;
    /**
     * 反馈类型
     */
    public List<ComplainContent> complainContents = new ArrayList<>();
    /**
     * Adapter over complainContents; its item data supplies the URL opened when a complaint's link
     * is tapped.
     */
    public ComplainAdapter adapter;
    public Assess.RecordsBean currentRecord;
    /**
     * Target app id, which the injector fills from the "userAppId" extra; it is sent with both the
     * details query and the feedback.
     */
    public String userAppId;
    // 是否被骗
    public int cheatFlag = -1;
    // 是否转账
    public int transferFlag = -1;


    @Override
    public void initData() {

        popup = new CustomPopup(this);
        cheatYesButton = findViewById(R.id.rb_cheat_yes);
        cheatNoButton = findViewById(R.id.rb_cheat_no);
        transferYesButton = findViewById(R.id.rb_transfer_yes);
        transferNoButton = findViewById(R.id.rb_transfer_no);
        titleText = findViewById(R.id.tv_title);
        subtitleText = findViewById(R.id.tv_subtitle);
        noteText = findViewById(R.id.tv_note);
        remarkText = findViewById(R.id.tv_remark);
        scoreText = findViewById(R.id.tv_score);
        cheatOptionText = findViewById(R.id.tv_cheat_select);
        transferOptionText = findViewById(R.id.tv_transfer_select);
        contentEdit = findViewById(R.id.edt_input);
        complainList = findViewById(R.id.rv_complain_list);
        cheatGroup = findViewById(R.id.mrg_cheat);
        transferGroup = findViewById(R.id.mrg_transfer);
        // Both groups report to this activity's onCheckedChanged, which tells them apart by the
        // group passed in.
        cheatGroup.setOnCheckedChangeListener(this);
        transferGroup.setOnCheckedChangeListener(this);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        helpText = findViewById(R.id.tv_help);
        appNameText = findViewById(R.id.tv_app_name);
        packageNameText = findViewById(R.id.tv_package_name);
        estimateTimeText = findViewById(R.id.tv_estimate_time);
        riskLevelText = findViewById(R.id.tv_risk_level);
        alarmStatusText = findViewById(R.id.tv_alarm_status);
        riskNoticeText = findViewById(R.id.tv_risk_notice);
        riskContentText = findViewById(R.id.tv_risk_content);
        riskHintText = findViewById(R.id.tv_risk_hint);
        feedbackContentText = findViewById(R.id.tv_feedback_content);
        helpText.setOnClickListener(this);
        cheatLabel = findViewById(R.id.tv_cheat_label);
        transferLabel = findViewById(R.id.tv_transfer_label);
        // The red asterisk, rendered from HTML, marks both questions as required, which onClick
        // enforces before submitting.
        cheatLabel.setText(Html.fromHtml("<font color='red'>*</font>是否被骗(必填)"));
        transferLabel.setText(Html.fromHtml("<font color='red'>*</font>是否转账(必填)"));
        // The adapter is built over complainContents, which is still empty at this point.
        adapter = new ComplainAdapter(complainContents);
        OnItemChildClickListener childClickListener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps that arrive while AppUtils.isFastClick() returns true are dropped.
                if (!AppUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.item_complain_tv_url:
                            Postcard postcard = ARouter.getInstance().build("/feed/AssessResultWeb");
                            // The tapped row's URL travels as the htmlUrl extra, which the web
                            // activity's injector copies into its htmlUrl field before the page
                            // loads.
                            String htmlUrl = AssessResultActivity.this.adapter.getData().get(position).getUrl();
                            postcard.withString("htmlUrl", htmlUrl);
                            postcard.navigation();
                            break;

                        default:
                            break;
                    }
                }
            }


        };
        adapter.setOnItemChildClickListener(childClickListener);
        complainList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        complainList.setAdapter(adapter);
        AppUtils.setInputFilters(contentEdit);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_assess_result;
    }

    @Override
    public void initView() {

        // userAppId goes out as a form field exactly as it stands when initView runs.
        RxHttpFormParam request = RxHttp.postForm("appEstimate/queryEstimateDetailsByUserAppId");
        request.add("userAppId", userAppId);
        // RxLife delivers the result on the main thread and ties it to this activity's lifecycle,
        // so the consumers can touch views; success goes to an AssessDataConsumer holding this
        // activity, failures to the shared AssessErrorConsumer.
        request.asResponse(Assess.class).as(RxLife.asOnMain(this))
                .subscribe(new AssessDataConsumer(this), AssessErrorConsumer.INSTANCE);
    }

    /**
     * Maps each group's checked button to its flag: tapping "no" in the cheat group sets cheatFlag
     * to 1, and "yes" in the transfer group sets transferFlag to 0. Any other id, such as -1 when
     * a group is cleared, leaves the flag unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group is compared with the bound cheat group, since both groups report through this
        // one listener.
        if (cheatGroup.equals(group)) {
            switch (checkedId) {
                case R.id.rb_cheat_yes:
                    cheatFlag = 0;
                    break;
                case R.id.rb_cheat_no:
                    cheatFlag = 1;
                    break;
                default:
                    break;
            }
        } else if (transferGroup.equals(group)) {
            switch (checkedId) {
                case R.id.rb_transfer_yes:
                    transferFlag = 0;
                    break;
                case R.id.rb_transfer_no:
                    transferFlag = 1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles submit and help taps, ignoring any that arrive while AppUtils.isFastClick() returns
     * true.
     */
    @Override
    public void onClick(View view) {
        if (!AppUtils.isFastClick()) {
            switch (view.getId()) {

                case R.id.btn_submit:

                    // Submission waits until both questions are answered and checks the cheat
                    // question first, so each tap shows at most one prompt.
                    if (cheatFlag==-1){
                        ToastUtils.showToast("请选择是否被骗");
                    }else if (transferFlag ==-1){
                        ToastUtils.showToast("请选择是否转账");
                    }else {
                        // The typed content may be empty; only the two flags are required.
                        String content = contentEdit.getText().toString();
                        JsonObject json = new JsonObject();
                        json.addProperty("userAppId", userAppId);
                        // Numeric properties are stored as JSON primitives, or JSON null when absent
                        Integer cheatValue = cheatFlag;
                        // Boxing an int never gives null, so both flags go out as numbers; for
                        // example cheat "no" and transfer "yes" send cheatFlag 1 and transferFlag
                        // 0.
                        json.addProperty("cheatFlag", cheatValue);
                        Integer transferValue = transferFlag;
                        json.addProperty("transferFlag", transferValue);
                        json.addProperty("content", content);
                        // Every property of the JSON object is added to the request, so the body
                        // carries userAppId, cheatFlag, transferFlag and content.
                        RxHttpJsonParam request = RxHttp.postJson("feedback/add");
                        request.addAll(json);
                        // The reply is read as a raw string; AssessFeedbackConsumer receives it on
                        // the main thread, and errors go to AssessLogErrorConsumer.
                        request.asString().as(RxLife.asOnMain(this))
                                .subscribe(new AssessFeedbackConsumer(this), AssessLogErrorConsumer.INSTANCE);


                    }

                    break;
                case R.id.tv_help:
                    // Show the help popup
                    PopupInfo popupInfo = new PopupInfo();
                    BasePopupView popupView = popup;
                    if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                            && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                        boolean isPositionPopup = popupView instanceof PositionPopupView;
                    }
                    // The popup gets a fresh PopupInfo on every help tap, just before show() is
                    // called.
                    popupView.popupInfo = popupInfo;
                    popupView.show();

                    // The click listener is set after show and replaced on every help tap; each
                    // new listener is bound to this activity.
                    popup.setOnClickListener(new AssessReportClickListener(this));
                    break;

            }
        }
    }


}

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

import app.base.BaseActivity;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;
import app.ui.adapter.ComplainAdapter;
import app.ui.callbacks.AssessDataConsumer;
import app.ui.callbacks.AssessErrorConsumer;
import app.ui.callbacks.AssessFeedbackConsumer;
import app.ui.callbacks.AssessLogErrorConsumer;
import app.ui.callbacks.AssessReportClickListener;

import g.i.c.q;
import g.i.c.s;
import g.i.c.t;
import g.j.a.g_2;

import java.util.ArrayList;
import java.util.List;

import o.d.g.e_2;
import o.d.g.v;
import o.d.g.z;

public class AssessResultActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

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
    public EditText contentEdit;
    public RecyclerView complainList;
    public RadioGroup cheatGroup;
    public RadioGroup transferGroup;
    public Button submitButton;
    /**
     * 反馈类型
     */
    public List<ComplainContent> complainContents = new ArrayList<>();
    public ComplainAdapter adapter;
    public Assess.RecordsBean record;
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
        cheatGroup.setOnCheckedChangeListener(this);
        transferGroup.setOnCheckedChangeListener(this);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        helpText = findViewById(R.id.tv_help);
        helpText.setOnClickListener(this);
        cheatLabel = findViewById(R.id.tv_cheat_label);
        transferLabel = findViewById(R.id.tv_transfer_label);
        cheatLabel.setText(Html.fromHtml("<font color='red'>*</font>是否被骗(必填)"));
        transferLabel.setText(Html.fromHtml("<font color='red'>*</font>是否转账(必填)"));
        adapter = new ComplainAdapter(complainContents);
        adapter.e = new g.f.a.a.a.b.b_2() {
            @Override
            public void a(g.f.a.a.a.b adapter, View view, int position) {
                if (!AppUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.tv_url:
                            g.a.a.a.d.a postcard = g.a.a.a.e.a.b().a("/feed/AssessResultWeb");
                            String htmlUrl = AssessResultActivity.this.adapter.p.get(position).getUrl();
                            postcard.l.putString("htmlUrl", htmlUrl);
                            postcard.b();
                            break;

                        default:
                            break;
                    }
                }
            }


        };
        complainList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        complainList.setAdapter(adapter);
        AppUtils.setInputFilters(contentEdit);
        g_2 immersionBar = g_2.l(this);
        immersionBar.j(true, 0.2f);
        immersionBar.e();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_assess_result;
    }

    @Override
    public void initView() {

        v request = v.h("appEstimate/queryEstimateDetailsByUserAppId");
        ((e_2) request.a_4).q("userAppId", userAppId);
        ((g.o.a.e_2) request.d(Assess.class).b(g.m.a.a.n1.b.f(this)))
                .a(new AssessDataConsumer(this), AssessErrorConsumer.INSTANCE,
                        h.a.m.b.a.b_3, h.a.m.b.a.c);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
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

    @Override
    public void onClick(View view) {
        if (!AppUtils.isFastClick()) {
            switch (view.getId()) {

                case R.id.btn_submit:

                    if (cheatFlag==-1){
                        ToastUtils.showToast("请选择是否被骗");
                    }else if (transferFlag ==-1){
                        ToastUtils.showToast("请选择是否转账");
                    }else {
                        String content = contentEdit.getText().toString();
                        t json = new t();
                        json.h("userAppId", userAppId);
                        // Numeric properties are stored as JSON primitives, or JSON null when absent
                        Integer cheatValue = cheatFlag;
                        q cheatElement = cheatValue == null ? s.a : new g.i.c.v(cheatValue);
                        json.a.put("cheatFlag", cheatElement);
                        Integer transferValue = transferFlag;
                        q transferElement = transferValue == null ? s.a : new g.i.c.v(transferValue);
                        json.a.put("transferFlag", transferElement);
                        json.h("content", content);
                        z request = v.i("feedback/add");
                        request.j(json);
                        ((g.o.a.e_2) request.c().b(g.m.a.a.n1.b.f(this)))
                                .a(new AssessFeedbackConsumer(this), AssessLogErrorConsumer.INSTANCE,
                                        h.a.m.b.a.b_3, h.a.m.b.a.c);


                    }

                    break;
                case R.id.tv_help:
                    // Show the help popup
                    g.n.b.c.b popupInfo = new g.n.b.c.b();
                    BasePopupView popupView = popup;
                    if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                            && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                        boolean isPositionPopup = popupView instanceof PositionPopupView;
                    }
                    popupView.a_4 = popupInfo;
                    popupView.q();

                    popup.setOnClickListener(new AssessReportClickListener(this));
                    break;

            }
        }
    }


}

package com.torlelix.thunderfire.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
import com.torlelix.thunderfire.TFireApplication;
import com.torlelix.thunderfire.dict.DictBean;
import com.torlelix.thunderfire.view.FullyGridLayoutManager;
import com.torlelix.thunderfire.view.dialog.CustomPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.tencent.mmkv.MMKV;

import lib.app.main.ImageEngine;
import lib.app.main.adapter.GridImageAdapter;
import lib.app.main.base.BaseActivity;
import lib.app.main.ui.SzxxjbConfirmListener;
import lib.app.main.util.InputUtil;
import lib.app.main.util.ToastUtil;
import lib.bar.core.StatusBarHelper;
import lib.media.picker.core.MediaPicker;
import lib.media.picker.core.SelectionModel;
import lib.media.picker.core.config.SelectionConfig;
import lib.media.picker.core.decoration.GridSpacingDecoration;
import lib.media.picker.core.entity.MediaItem;
import lib.media.picker.core.listener.OnMediaItemClickListener;
import lib.media.picker.core.listener.OnResultCallback;
import lib.media.picker.core.util.CommonUtils;
import lib.popup.view.config.PopupConfig;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.stream.Collectors;

public class SzxxjbActivity extends BaseActivity implements View.OnClickListener {

    public Button submitButton;
    public EditText nameEdit;
    public GridImageAdapter imageAdapter;
    public RecyclerView imageRecycler;
    public CustomPopup confirmPopup;
    public EditText reportContentEdit;
    public EditText reasonEdit;
    public LinearLayout reportTypeLayout;
    public TextView reportTypeLabel;
    public TextView reportTypeText;
    public String reportTypeValue;
    public LinearLayout fraudTypeLayout;
    public TextView fraudTypeLabel;
    public TextView fraudTypeText;
    public String fraudTypeValue;
    public TextView reportContentLabel;
    public TextView reasonLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_szxxjb;
    }


    // 点击已选图片时打开预览
    public final OnMediaItemClickListener itemClickListener = new OnMediaItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            SelectionModel model = new MediaPicker(SzxxjbActivity.this)
                    .themeStyle(2131821270);
            model.config.previewEnabled = true;
            model.config.requestedOrientation = -1;
            model.config.previewDownload = false;
            model.setImageEngine(ImageEngine.getInstance());
            model.openPreview(position, imageAdapter.getData());
        }
    };
    // 点击添加按钮时打开图片选择，最多选3张
    public final GridImageAdapter.OnAddClickListener photoPickListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            SelectionModel model = new SelectionModel(new MediaPicker(SzxxjbActivity.this), 1);
            model.setImageEngine(ImageEngine.getInstance());
            SelectionConfig config = model.config;
            config.themeStyleId = 2131821270;
            config.previewEnabled = true;
            config.selectionMode = 2;
            config.imagePreviewEnabled = true;
            // Passes the current images so they show as already selected. The picker then returns
            // the full new selection, up to 3.
            model.setSelectedMedia(imageAdapter.getData());
            model.config.maxSelectNum = 3;
            // The callback keeps only a weak reference to the adapter, so the picker cannot keep
            // this activity's adapter alive.
            model.forResult(new WeakDataCallback(imageAdapter));
        }
    };

    @Override
    public void initData() {
        imageAdapter = new GridImageAdapter(SzxxjbActivity.this, photoPickListener);
        imageAdapter.itemClickListener = itemClickListener;
        // Must match maxSelectNum in photoPickListener so the add tile hides at the same count the
        // picker enforces.
        imageAdapter.maxCount = 3;
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(SzxxjbActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(layoutManager);
        // The spacing is 8dp converted to pixels for this screen's density.
        imageRecycler.g(new GridSpacingDecoration(4,
                CommonUtils.dpToPx(SzxxjbActivity.this, 8), false));
        imageRecycler.setAdapter(imageAdapter);
    }

    @Override
    public void initView() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setDarkFont(true, 0.2f);
        statusBar.apply();
        CustomPopup customPopup = new CustomPopup(this);
        customPopup.title = "提示";
        customPopup.content = "您确定提交所填入的信息吗?";
        confirmPopup = customPopup;
        imageRecycler = findViewById(R.id.recycler);
        reportContentEdit = findViewById(R.id.report_content_edit);
        reasonEdit = findViewById(R.id.reason_edit);
        nameEdit = findViewById(R.id.name_edit);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        reportTypeLayout = findViewById(R.id.report_type_layout);
        reportTypeLayout.setOnClickListener(this);
        reportTypeLabel = findViewById(R.id.report_type_label);
        reportTypeLabel.setText(Html.fromHtml("<font color='red'>*</font>举报类型(必填)"));
        reportTypeText = findViewById(R.id.report_type_text);

        fraudTypeLayout = findViewById(R.id.fraud_type_layout);
        fraudTypeLayout.setOnClickListener(this);
        fraudTypeLabel = findViewById(R.id.fraud_type_label);
        fraudTypeLabel.setText(Html.fromHtml("<font color='red'>*</font>违法类型(必填)"));
        fraudTypeText = findViewById(R.id.fraud_type_text);


        reportContentLabel = findViewById(R.id.report_content_label);
        reportContentLabel.setText(Html.fromHtml("<font color='red'>*</font>举报内容(必填)"));

        reasonLabel = findViewById(R.id.reason_label);
        reasonLabel.setText(Html.fromHtml("<font color='red'>*</font>举报理由(必填)"));
        // Prefills the reporter name from the stored user_name when there is one.
        String name = MMKV.e().d("user_name", "");
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
        }
        InputUtil.applyInputFilter(reportContentEdit);
        InputUtil.applyInputFilter(reasonEdit);
        InputUtil.applyInputFilter(nameEdit);
    }

    @Override
    public void onClick(View v) {
        // 防止重复点击
        if (InputUtil.isFastClick())
            return;
        if (v.getId() == R.id.submit_btn) {
            // The checks run in form order, and only the first missing field is reported. The type
            // values are set only by the pickers below.
            if (TextUtils.isEmpty(reportTypeValue)) {
                ToastUtil.show("请选择举报类型");
                return;
            } else if (TextUtils.isEmpty(fraudTypeValue)) {
                ToastUtil.show("请选择违法类型");
                return;
            } else if (TextUtils.isEmpty(reportContentEdit.getText().toString())) {
                ToastUtil.show("请输入举报内容");
                return;
            } else if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
                ToastUtil.show("请输入举报理由");
                return;
            } else {
                PopupConfig popupConfig = new PopupConfig();
                BasePopupView popupView = confirmPopup;
                // These type checks have no effect, so every popup gets the same default
                // PopupConfig.
                if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                        && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                    boolean isPositionPopup = popupView instanceof PositionPopupView;
                }
                popupView.a_4 = popupConfig;
                popupView.r();
                // The confirm listener is set after the popup is shown, and again on every valid
                // submit.
                confirmPopup.setOnClickListener(new SzxxjbConfirmListener(this));
            }
        } else if (v.getId() == R.id.report_type_layout) {
            // options1 indexes the same report_type list that builds nameList below. Both must
            // read the same list, in the same order, for the index to match.
            lib.picker.listener.OnOptionSelectListener listener = new lib.picker.listener.OnOptionSelectListener() {
                @Override
                public void onOptionSelect(int options1, int option2, int options3, View v) {
                    // Assumes TFireApplication.dictStatic loaded. It is null when the asset read
                    // failed, and this call would then throw.
                    DictBean d = TFireApplication.dictStatic.getReport_type().get(options1);
                    reportTypeText.setText(d.getText());
                    reportTypeValue = d.getValue();
                }
            };
            // The argument 1 is passed as is to PickerOptions.
            lib.picker.builder.PickerOptions pb = new lib.picker.builder.PickerOptions(1);
            pb.selectListener = listener;
            pb.context = this;
            lib.picker.view.OptionsWheel reportTypeWheel = new lib.picker.view.OptionsWheel<>(pb);
            List<String> nameList = TFireApplication.dictStatic.getReport_type().stream().map(x -> x.getText()).collect(Collectors.toList());
            reportTypeWheel.setPicker(nameList);
            reportTypeWheel.show();
        } else if (v.getId() == R.id.fraud_type_layout) {
            // options1 indexes the same fraud_type list used to build the wheel's names below.
            lib.picker.listener.OnOptionSelectListener listener = new lib.picker.listener.OnOptionSelectListener() {
                @Override
                public void onOptionSelect(int options1, int option2, int options3, View v) {
                    // This depends on dictStatic and fraud_type being non-null, as in the report
                    // type picker above.
                    DictBean d = TFireApplication.dictStatic.getFraud_type().get(options1);
                    fraudTypeText.setText(d.getText());
                    fraudTypeValue = d.getValue();
                }
            };
            lib.picker.builder.PickerOptions pb = new lib.picker.builder.PickerOptions(1);
            pb.selectListener = listener;
            pb.context = this;
            lib.picker.view.OptionsWheel fraudTypeWheel = new lib.picker.view.OptionsWheel<>(pb);
            List<String> nameList = TFireApplication.dictStatic.getFraud_type().stream().map(x -> x.getText()).collect(Collectors.toList());
            fraudTypeWheel.setPicker(nameList);
            fraudTypeWheel.show();
        }
    }

    // 只弱引用适配器，选择结果返回后刷新图片列表
    public static class WeakDataCallback implements OnResultCallback<MediaItem> {
        public final WeakReference<GridImageAdapter> adapterRef;

        public WeakDataCallback(GridImageAdapter imageAdapter) {
            adapterRef = new WeakReference<>(imageAdapter);
        }

        @Override
        public void onResult(List<MediaItem> result) {
            // Once the adapter has been collected, the picker result is dropped.
            if (adapterRef.get() != null) {
                adapterRef.get().data = result;
                adapterRef.get().a_4.b();
            }
        }

        @Override
        public void onCancel() {
        }
    }

}

/*
 * Report form: besides a name and up to three images, the user must choose a report type and a
 * violation type from dictionary-driven pickers and enter report content and a reason. The type
 * pickers read their choices from TFireApplication.dictStatic, show each DictBean's text and store
 * the chosen value in reportTypeValue or fraudTypeValue. Images go through the preview and picker
 * listeners and return through WeakDataCallback into ImageGridAdapter. Submitting validates the
 * four required fields in order, then shows confirmPopup and passes the confirmation to
 * SzxxjbConfirmListener.
 */
package com.torlelix.thunderfire.ui;

import android.content.pm.ActivityInfo;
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

import app.ImageLoader;
import app.ui.adapter.ImageGridAdapter;
import app.base.BaseActivity;
import lib.app.main.ui.SzxxjbConfirmListener;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.core.PopupInfo;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.stream.Collectors;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class SzxxjbActivity extends BaseActivity implements View.OnClickListener {

    public Button submitButton;
    public EditText nameEdit;
    public ImageGridAdapter imageAdapter;
    public RecyclerView imageRecycler;
    public CustomPopup confirmPopup;
    public EditText reportContentEdit;
    public EditText reasonEdit;
    public LinearLayout reportTypeLayout;
    public TextView reportTypeLabel;
    public TextView reportTypeText;
    /**
     * Holds the value of the chosen report_type entry; it stays null until the picker is used, and
     * the submit check treats null as not chosen.
     */
    public String reportTypeValue;
    public LinearLayout fraudTypeLayout;
    public TextView fraudTypeLabel;
    public TextView fraudTypeText;
    /**
     * Same as reportTypeValue, for the fraud_type list.
     */
    public String fraudTypeValue;
    public TextView reportContentLabel;
    public TextView reasonLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_szxxjb;
    }


    // 点击已选图片时打开预览
    public final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            PictureSelectionModel model = PictureSelector.create(SzxxjbActivity.this)
                    .themeStyle(2131821270);
            model.isWeChatStyle(true);
            model.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            model.isNotPreviewDownload(false);
            model.imageEngine(ImageLoader.getInstance());
            // The preview opens at the tapped position within the adapter's current items, so
            // position must index that list.
            model.openExternalPreview(position, imageAdapter.getItems());
        }
    };
    // 点击添加按钮时打开图片选择，最多选3张
    public final ImageGridAdapter.PickerHost photoPickListener = new ImageGridAdapter.PickerHost() {
        @Override
        public void onAddClick() {
            // TYPE_IMAGE limits the picker to images; the settings below are written onto the
            // instance returned by PictureSelectionConfig.getInstance() after the model is
            // created.
            PictureSelectionModel model = new PictureSelectionModel(PictureSelector.create(SzxxjbActivity.this), PictureConfig.TYPE_IMAGE);
            model.imageEngine(ImageLoader.getInstance());
            PictureSelectionConfig config = PictureSelectionConfig.getInstance();
            config.themeStyleId = 2131821270;
            config.isWeChatStyle = true;
            config.selectionMode = 2;
            config.isCompress = true;
            // Starts the picker from the images already shown in the grid.
            model.selectionData(imageAdapter.getItems());
            // Matches imageAdapter.maxCount set in initData, so the picker and the grid agree on
            // the limit.
            config.maxSelectNum = 3;
            // The callback holds the adapter only weakly, so a result that arrives after the
            // adapter is gone is dropped.
            model.forResult(new WeakDataCallback(imageAdapter));
        }
    };

    @Override
    public void initData() {
        // Looks up the grid itself, since initData runs before initView.
        imageRecycler = findViewById(R.id.recycler);
        imageAdapter = new ImageGridAdapter(SzxxjbActivity.this, photoPickListener);
        imageAdapter.listener = itemClickListener;
        // A limit of three images, the same as the picker, shown three per row.
        imageAdapter.maxCount = 3;
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(SzxxjbActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(layoutManager);
        // Spacing is 8 dp converted to pixels, about 16 px at a density of 2; false leaves no
        // spacing at the grid's outer edges.
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(SzxxjbActivity.this, 8), false));
        imageRecycler.setAdapter(imageAdapter);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        // The confirmation popup is built once here and reused by every submit.
        CustomPopup customPopup = new CustomPopup(this);
        customPopup.titleText = "提示";
        customPopup.contentText = "您确定提交所填入的信息吗?";
        confirmPopup = customPopup;
        imageRecycler = findViewById(R.id.recycler);
        reportContentEdit = findViewById(R.id.report_content_edit);
        reasonEdit = findViewById(R.id.reason_edit);
        nameEdit = findViewById(R.id.name_edit);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        reportTypeLayout = findViewById(R.id.report_type_layout);
        // Tapping anywhere on the row, not only its text, opens the report type picker; the fraud
        // type row below works the same way.
        reportTypeLayout.setOnClickListener(this);
        reportTypeLabel = findViewById(R.id.report_type_label);
        // Red asterisks mark the four fields that onClick checks before submitting; the name is
        // not among them.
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
        // With an empty default, a missing user_name leaves the name field blank.
        String name = MMKV.defaultMMKV().decodeString("user_name", "");
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
        }
        AppUtils.setInputFilters(reportContentEdit);
        AppUtils.setInputFilters(reasonEdit);
        AppUtils.setInputFilters(nameEdit);
    }

    @Override
    public void onClick(View v) {
        // 防止重复点击
        if (AppUtils.isFastClick())
            return;
        if (v.getId() == R.id.submit_btn) {
            // Checks run in order and stop at the first failure, so with no type chosen and empty
            // content, only the report type toast appears.
            if (TextUtils.isEmpty(reportTypeValue)) {
                ToastUtils.showToast("请选择举报类型");
                return;
            } else if (TextUtils.isEmpty(fraudTypeValue)) {
                ToastUtils.showToast("请选择违法类型");
                return;
            } else if (TextUtils.isEmpty(reportContentEdit.getText().toString())) {
                ToastUtils.showToast("请输入举报内容");
                return;
            } else if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
                ToastUtils.showToast("请输入举报理由");
                return;
            } else {
                PopupInfo popupConfig = new PopupInfo();
                BasePopupView popupView = confirmPopup;
                if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                        && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                    boolean isPositionPopup = popupView instanceof PositionPopupView;
                }
                popupView.popupInfo = popupConfig;
                popupView.show();
                // A new SzxxjbConfirmListener bound to this activity is attached after show on
                // every submit.
                confirmPopup.setOnClickListener(new SzxxjbConfirmListener(this));
            }
        } else if (v.getId() == R.id.report_type_layout) {
            OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the index of the chosen label, and the labels are mapped from
                    // this same list in order, so the index lands on the matching bean; picking
                    // the third label reads entry 2, shows its text and keeps its value for
                    // submit.
                    DictBean d = TFireApplication.dictStatic.getReport_type().get(options1);
                    reportTypeText.setText(d.getText());
                    reportTypeValue = d.getValue();
                }
            };
            PickerOptions pb = new PickerOptions(1);
            pb.optionsSelectListener = listener;
            pb.context = this;
            OptionsPickerView reportTypeWheel = new OptionsPickerView<>(pb);
            // Each label is a bean's text in list order; a new picker is built on every tap of the
            // row.
            List<String> nameList = TFireApplication.dictStatic.getReport_type().stream().map(x -> x.getText()).collect(Collectors.toList());
            reportTypeWheel.setPicker(nameList);
            reportTypeWheel.show();
        } else if (v.getId() == R.id.fraud_type_layout) {
            OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Same index mapping as the report type picker, over the fraud_type list.
                    DictBean d = TFireApplication.dictStatic.getFraud_type().get(options1);
                    fraudTypeText.setText(d.getText());
                    fraudTypeValue = d.getValue();
                }
            };
            PickerOptions pb = new PickerOptions(1);
            pb.optionsSelectListener = listener;
            pb.context = this;
            OptionsPickerView fraudTypeWheel = new OptionsPickerView<>(pb);
            // Labels come from fraud_type in list order, matching the index read in
            // onOptionsSelect.
            List<String> nameList = TFireApplication.dictStatic.getFraud_type().stream().map(x -> x.getText()).collect(Collectors.toList());
            fraudTypeWheel.setPicker(nameList);
            fraudTypeWheel.show();
        }
    }

    // 只弱引用适配器，选择结果返回后刷新图片列表
    public static class WeakDataCallback implements OnResultCallbackListener<LocalMedia> {
        public final WeakReference<ImageGridAdapter> adapterRef;

        public WeakDataCallback(ImageGridAdapter imageAdapter) {
            adapterRef = new WeakReference<>(imageAdapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Nothing happens once the adapter has been collected; otherwise the picked list
            // replaces the items and the whole grid redraws.
            if (adapterRef.get() != null) {
                adapterRef.get().items = result;
                adapterRef.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    }

}

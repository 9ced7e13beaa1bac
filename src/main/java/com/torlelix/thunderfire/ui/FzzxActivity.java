package com.torlelix.thunderfire.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelix.thunderfire.R;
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
import lib.app.main.ui.FzzxConfirmListener;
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

public class FzzxActivity extends BaseActivity implements View.OnClickListener {

    public Button submitButton;
    public EditText nameEdit;
    public EditText queryEdit;
    public GridImageAdapter imageAdapter;
    public RecyclerView imageRecycler;
    public TextView requiredHint;
    public CustomPopup confirmPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fzzx;
    }


    // 点击已选图片时打开预览
    public final OnMediaItemClickListener itemClickListener = new OnMediaItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Preview only, with download turned off. The list shown is the adapter's current
            // data, and position indexes into it.
            SelectionModel model = new MediaPicker(FzzxActivity.this)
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
            // Starts from the adapter's current picks so they stay selected, with at most 3,
            // matching the adapter's maxCount.
            SelectionModel model = new SelectionModel(new MediaPicker(FzzxActivity.this), 1);
            model.setImageEngine(ImageEngine.getInstance());
            SelectionConfig config = model.config;
            config.themeStyleId = 2131821270;
            config.previewEnabled = true;
            config.selectionMode = 2;
            config.imagePreviewEnabled = true;
            model.setSelectedMedia(imageAdapter.getData());
            model.config.maxSelectNum = 3;
            // The callback only holds the adapter weakly, so a pending picker result does not keep
            // the activity's adapter alive.
            model.forResult(new WeakDataCallback(imageAdapter));
        }
    };

    @Override
    public void initData() {
        imageAdapter = new GridImageAdapter(FzzxActivity.this, photoPickListener);
        imageAdapter.itemClickListener = itemClickListener;
        // Must equal maxSelectNum in photoPickListener. Otherwise the grid and the picker disagree
        // on the limit.
        imageAdapter.maxCount = 3;
        // Three columns, so a full row holds the 3-image limit.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(FzzxActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(layoutManager);
        // The spacing is 8dp converted to pixels for this screen's density.
        imageRecycler.g(new GridSpacingDecoration(4,
                CommonUtils.dpToPx(FzzxActivity.this, 8), false));
        imageRecycler.setAdapter(imageAdapter);
    }

    @Override
    public void initView() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setDarkFont(true, 0.2f);
        statusBar.apply();
        confirmPopup = new CustomPopup(this);
        confirmPopup.title = "提示";
        confirmPopup.content = "您确定提交咨询的信息吗?";
        imageRecycler = findViewById(R.id.recycler);
        queryEdit = findViewById(R.id.query_info_edit);
        nameEdit = findViewById(R.id.name_edit);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        requiredHint = findViewById(R.id.query_info_hint);
        requiredHint.setText(Html.fromHtml("<font color='red'>*</font>咨询的信息(必填)"));
        // Prefills the name from the stored user_name. The field stays empty when nothing is
        // stored.
        String name = MMKV.e().d("user_name", "");
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
        }
        InputUtil.applyInputFilter(queryEdit);
        InputUtil.applyInputFilter(nameEdit);
    }

    @Override
    public void onClick(View v) {
        // 防止重复点击
        if (InputUtil.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.submit_btn:
                // Only an empty string is rejected, so input made only of spaces still passes.
                if (queryEdit.getText().toString().equals("")) {
                    ToastUtil.show("请输入咨询的信息");
                } else {
                    PopupConfig popupConfig = new PopupConfig();
                    // None of these type checks change popupConfig, so the same default config is
                    // applied whatever the popup's type.
                    BasePopupView popupView = confirmPopup;
                    if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                            && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                        boolean isPositionPopup = popupView instanceof PositionPopupView;
                    }
                    popupView.a_4 = popupConfig;
                    popupView.r();
                    // The confirm listener is attached after the popup is shown, each time submit
                    // is tapped.
                    confirmPopup.setOnClickListener(new FzzxConfirmListener(this));
                }

                break;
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
            // Once the adapter has been collected, the result is dropped.
            if (adapterRef.get() != null) {
                // Replaces the adapter's list with the picker result rather than merging, so
                // deselected images are removed.
                adapterRef.get().data = result;
                adapterRef.get().a_4.b();
            }
        }

        @Override
        public void onCancel() {
        }
    }

}

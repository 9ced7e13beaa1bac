/*
 * Consultation form: the user types a question and a name, attaches up to three images, and
 * confirms submission in a popup. Images live in ImageGridAdapter: tapping an image opens a
 * preview through itemClickListener, and tapping add opens the picker through photoPickListener.
 * The picker result comes back through WeakDataCallback, which replaces the adapter's items. The
 * name field is prefilled from the user_name value in MMKV. Submitting checks only that the
 * question is not empty, shows confirmPopup and hands the confirmation to FzzxConfirmListener.
 */
package com.torlelix.thunderfire.ui;

import android.content.pm.ActivityInfo;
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

import app.ImageLoader;
import app.ui.adapter.ImageGridAdapter;
import app.base.BaseActivity;
import lib.app.main.ui.FzzxConfirmListener;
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

public class FzzxActivity extends BaseActivity implements View.OnClickListener {

    public Button submitButton;
    public EditText nameEdit;
    public EditText queryEdit;
    public ImageGridAdapter imageAdapter;
    public RecyclerView imageRecycler;
    public TextView requiredHint;
    /**
     * Created once in initView and reused for every submit; its title and text are set before it
     * is first shown.
     */
    public CustomPopup confirmPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fzzx;
    }


    // 点击已选图片时打开预览
    public final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            PictureSelectionModel model = PictureSelector.create(FzzxActivity.this)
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
            PictureSelectionModel model = new PictureSelectionModel(PictureSelector.create(FzzxActivity.this), PictureConfig.TYPE_IMAGE);
            model.imageEngine(ImageLoader.getInstance());
            PictureSelectionConfig config = PictureSelectionConfig.getInstance();
            config.themeStyleId = 2131821270;
            config.isWeChatStyle = true;
            config.selectionMode = 2;
            config.isCompress = true;
            // Passing the current items makes the picker start from what is already shown in the
            // grid.
            model.selectionData(imageAdapter.getItems());
            // Matches the adapter's maxCount of 3 set in initData, so the picker and the grid
            // agree on the limit.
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
        imageAdapter = new ImageGridAdapter(FzzxActivity.this, photoPickListener);
        imageAdapter.listener = itemClickListener;
        // Three images at most, the same limit the picker uses, laid out in three columns below.
        imageAdapter.maxCount = 3;
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(FzzxActivity.this, 3,
                GridLayoutManager.VERTICAL, false);
        imageRecycler.setLayoutManager(layoutManager);
        // Spacing is 8 dp converted to pixels, about 16 px at a density of 2; false leaves no
        // spacing at the grid's outer edges.
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(FzzxActivity.this, 8), false));
        imageRecycler.setAdapter(imageAdapter);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        confirmPopup = new CustomPopup(this);
        confirmPopup.titleText = "提示";
        confirmPopup.contentText = "您确定提交咨询的信息吗?";
        imageRecycler = findViewById(R.id.recycler);
        queryEdit = findViewById(R.id.query_info_edit);
        nameEdit = findViewById(R.id.name_edit);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        requiredHint = findViewById(R.id.query_info_hint);
        // The red asterisk marks the question as required; it is the only field checked on submit.
        requiredHint.setText(Html.fromHtml("<font color='red'>*</font>咨询的信息(必填)"));
        // With an empty default, a missing user_name leaves the name field blank.
        String name = MMKV.defaultMMKV().decodeString("user_name", "");
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setText(name);
        }
        AppUtils.setInputFilters(queryEdit);
        AppUtils.setInputFilters(nameEdit);
    }

    @Override
    public void onClick(View v) {
        // 防止重复点击
        if (AppUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.submit_btn:
                // Only an exactly empty string is rejected; text made only of spaces goes on to
                // the popup.
                if (queryEdit.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入咨询的信息");
                } else {
                    PopupInfo popupConfig = new PopupInfo();
                    BasePopupView popupView = confirmPopup;
                    if (!(popupView instanceof CenterPopupView) && !(popupView instanceof BottomPopupView)
                            && !(popupView instanceof AttachPopupView) && !(popupView instanceof ImageViewerPopupView)) {
                        boolean isPositionPopup = popupView instanceof PositionPopupView;
                    }
                    // A fresh PopupInfo is assigned on every submit before the popup is shown.
                    popupView.popupInfo = popupConfig;
                    popupView.show();
                    // The confirmation handler is attached after show, and a new
                    // FzzxConfirmListener bound to this activity is attached on every submit.
                    confirmPopup.setOnClickListener(new FzzxConfirmListener(this));
                }

                break;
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

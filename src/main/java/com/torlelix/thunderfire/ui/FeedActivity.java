/*
 * Feedback screen where the user types required feedback text and a user id, and can attach images
 * shown in a three-column grid whose cells open a full-screen preview. initView binds the views,
 * builds the confirmation popup and prefills the user id from the "user" parcelable stored in
 * MMKV. initData wires the grid, its layout manager and its adapter. A submit tap checks that the
 * text is non-empty, then shows the popup and attaches a FeedSubmitClickListener to it.
 * AdapterDataCallback can push a picker result into the adapter by replacing its item list.
 */
package com.torlelix.thunderfire.ui;

import android.content.Intent;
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
import com.torlelix.thunderfire.bean.User;
import com.torlelix.thunderfire.view.FullyGridLayoutManager;
import com.torlelix.thunderfire.view.dialog.CustomPopup;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.tencent.mmkv.MMKV;

import app.ImageLoader;
import app.base.BaseActivity;
import app.click.SingleClickAspect;
import app.common.util.AppUtils;
import app.common.util.ToastUtils;
import app.ui.adapter.ImageGridAdapter;
import app.ui.callbacks.FeedSubmitClickListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.core.PopupInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.tools.DoubleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route(path = "/feed/feed")
public class FeedActivity extends BaseActivity implements View.OnClickListener {
    public EditText contentEdit;
    public Button submitButton;
    public EditText userIdEdit;
    public TextView hintLabel;
    /**
     * Built once in initView and shown again on every submit tap that passes the empty-text check.
     */
    public CustomPopup popup;

    // 添加图片
    public RecyclerView recyclerView;
    /**
     * Backs the image grid: created in initData with pickerListener for the add cell and
     * imageClickListener for taps on existing images.
     */
    public ImageGridAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    public void initData() {
        // Looks up recyclerView itself, since initData runs before initView.
        recyclerView = findViewById(R.id.recycler);
        adapter = new ImageGridAdapter(this, pickerListener);
        adapter.listener = imageClickListener;
        // A maxCount of 3 equals the three grid columns set up below.
        adapter.maxCount = 3;
        // Three vertical spans; the decoration added next uses the same span count, so its spacing
        // lines up with these columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // 8dp is converted to pixels for the current screen density before being used as the gap.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(this, 8.0F), false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        // Title and content are set here, before the popup is ever shown.
        CustomPopup customPopup = new CustomPopup(this);
        customPopup.titleText = "提示";
        customPopup.contentText = "您确定提交反馈内容吗?";
        popup = customPopup;

        recyclerView = findViewById(R.id.recycler);
        contentEdit = findViewById(R.id.content);
        userIdEdit = findViewById(R.id.et_mobile);
        submitButton = findViewById(R.id.submit);
        // The activity itself handles submit taps in onClick.
        submitButton.setOnClickListener(this);

        hintLabel = findViewById(R.id.hint_label);
        // Html.fromHtml renders the asterisk in red in front of the required-field label.
        String sourceString = "<font color='red'>*</font>反馈内容(必填)";
        hintLabel.setText(Html.fromHtml(sourceString));

        //获取用户ID
        User.UserInfoBean bean = MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getUserId())) {
            userIdEdit.setText(bean.getUserId());
        }

        AppUtils.setInputFilters(contentEdit);
        AppUtils.setInputFilters(userIdEdit);

    }


    /**
     * Created during field initialisation, so it already exists when initData passes it to the
     * adapter.
     */
    public final ImageGridAdapter.PickerHost pickerListener = new AddPictureHost(this);

    /**
     * The add cell's host on this screen: PickerClickListener opens the picker for it, with this
     * activity's grid.
     */
    public static class AddPictureHost implements ImageGridAdapter.PickerHost {
        public final FeedActivity activity;

        public AddPictureHost(FeedActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAddClick() {
        }
    }

    @Override
    public void onClick(View v) {
        Factory.makeJP(executionJoinPoint, this, this, v);
        SingleClickAspect.aspectOf();
        // A tap that AppUtils.isFastClick judges too soon after the last one is dropped before any
        // check runs.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.submit) {
            // Only an exactly empty string is rejected; whitespace-only feedback still goes on to
            // the popup.
            if (contentEdit.getText().toString().equals("")) {
                ToastUtils.showToast("请输入反馈内容");
            } else {
                // Each show gets a new PopupInfo object, so nothing set on an earlier one is
                // reused.
                PopupInfo popupInfo = new PopupInfo();
                BasePopupView basePopup = this.popup;
                if (!(basePopup instanceof CenterPopupView) && !(basePopup instanceof BottomPopupView)
                        && !(basePopup instanceof AttachPopupView) && !(basePopup instanceof ImageViewerPopupView)) {
                    boolean isPositionPopup = basePopup instanceof PositionPopupView;
                }
                basePopup.popupInfo = popupInfo;
                basePopup.show();
                // Attached after show and bound to this activity; a new FeedSubmitClickListener is
                // created on every accepted submit tap.
                popup.setOnClickListener(new FeedSubmitClickListener(this));
            }
        }
    }

    // 将加载到的图片数据刷新到适配器
    public static class AdapterDataCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Weak reference, so a pending picker result does not keep the adapter alive; once it has
         * been collected, onResult drops the result.
         */
        public final WeakReference<ImageGridAdapter> adapterRef;

        public AdapterDataCallback(ImageGridAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onResult(List<LocalMedia> allMedia) {
            // The picked list replaces items as a whole instead of being appended, and the whole
            // grid is then redrawn.
            if (adapterRef.get() != null) {
                adapterRef.get().items = allMedia;
                adapterRef.get().notifyDataSetChanged();
            }
        }
    }

    /**
     * 点击回调事件
     */
    public final OnItemClickListener imageClickListener =
            new OnItemClickListener() {
                // Builds an image picker model with the WeChat style and this app's image loader,
                // then opens the library's external preview on the adapter's current items,
                // starting at the tapped position.
                @Override
                public void onItemClick(View v, int position) {
                    PictureSelector pictureSelector = PictureSelector.create(FeedActivity.this);
                    PictureSelectionModel selectionModel = new PictureSelectionModel(pictureSelector, PictureConfig.TYPE_IMAGE);
                    selectionModel.theme(R.style.picture_default_style);
                    selectionModel.isWeChatStyle(true);
                    selectionModel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    selectionModel.isNotPreviewDownload(false);
                    selectionModel.imageEngine(ImageLoader.getInstance());//使用图片加载引擎
                    // The cast below needs this list to be an ArrayList at runtime, otherwise it
                    // throws ClassCastException.
                    List<LocalMedia> selectList = adapter.getItems();
                    PictureSelector selector = pictureSelector;
                    Objects.requireNonNull(selector, "This PictureSelector is Null");
                    // Read from the library's static window animation style; 0 means no enter
                    // animation was set, so picture_anim_enter is used instead.
                    int enterAnimation = PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation;
                    //打开预览界面
                    if (!DoubleUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(FeedActivity.this, PictureExternalPreviewActivity.class);
                        // The preview receives the full list under previewSelectList and the index
                        // to open at under position.
                        intent.putParcelableArrayListExtra("previewSelectList", (ArrayList) selectList);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        overridePendingTransition(
                                enterAnimation == 0 ? com.luck.picture.lib.R.anim.picture_anim_enter : enterAnimation,
                                com.luck.picture.lib.R.anim.picture_anim_fade_in);
                    }

                }
            };

    /**
     * Static descriptor for onClick, set once in the static initialiser below and passed to
     * Factory.makeJP on each click.
     */
    public static JoinPoint.StaticPart executionJoinPoint;
    static {
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedActivity.java", FeedActivity.class);
        executionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.torlelix.thunderfire.ui.FeedActivity", "android.view.View", "v", "", "void"), 104);
    }


}

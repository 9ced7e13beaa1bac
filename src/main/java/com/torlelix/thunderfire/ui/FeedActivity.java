package com.torlelix.thunderfire.ui;

import android.content.Intent;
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
import g.j.a.g_2;
import g.m.a.a.q0;
import g.m.a.a.r0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Feedback screen: a required text, an optional user ID and up to three images, sent only after
 * the user confirms in a popup.
 */
public class FeedActivity extends BaseActivity implements View.OnClickListener {
    public EditText contentEdit;
    public Button submitButton;
    public EditText userIdEdit;
    public TextView hintLabel;
    public CustomPopup popup;

    // 添加图片
    public RecyclerView recyclerView;
    public ImageGridAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    public void initData() {
        // Uses recyclerView, which initView assigns, so initView must run before this method.
        adapter = new ImageGridAdapter(this, pickerListener);
        adapter.onItemClickListener = imageClickListener;
        // Three images at most, matching the three grid columns below, so the picker fits in one
        // row.
        adapter.maxCount = 3;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.g(new g.m.a.a.c1.a(4,
                g.m.a.a.n1.b.I(this, 8.0F), false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        g_2 statusBar = g_2.l(this);
        statusBar.j(true, 0.2f);
        statusBar.e();

        CustomPopup customPopup = new CustomPopup(this);
        customPopup.titleText = "提示";
        customPopup.contentText = "您确定提交反馈内容吗?";
        popup = customPopup;

        recyclerView = findViewById(R.id.recycler);
        contentEdit = findViewById(R.id.content);
        userIdEdit = findViewById(R.id.et_mobile);
        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        hintLabel = findViewById(R.id.hint_label);
        String sourceString = "<font color='red'>*</font>反馈内容(必填)";
        hintLabel.setText(Html.fromHtml(sourceString));

        //获取用户ID
        User.UserInfoBean bean = MMKV.d().b("user", User.UserInfoBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getUserId())) {
            userIdEdit.setText(bean.getUserId());
        }

        AppUtils.setInputFilters(contentEdit);
        AppUtils.setInputFilters(userIdEdit);

    }


    public final ImageGridAdapter.PickerHost pickerListener = new ImageGridAdapter.PickerHost() {

    };

    /**
     * Handles only the submit button. An empty text shows a toast; otherwise the confirmation
     * popup opens and the actual submit is left to FeedSubmitClickListener.
     */
    @Override
    public void onClick(View v) {
        n.a.b.a.b.b(executionJoinPoint, this, this, v);
        SingleClickAspect.aspectOf();
        // Drops taps that come too soon after the previous one, so a double tap cannot open the
        // popup twice.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.submit) {
            // Only an empty string is rejected; text made only of spaces still goes on to the
            // popup.
            if (contentEdit.getText().toString().equals("")) {
                ToastUtils.showToast("请输入反馈内容");
            } else {
                g.n.b.c.b popupInfo = new g.n.b.c.b();
                BasePopupView basePopup = this.popup;
                if (!(basePopup instanceof CenterPopupView) && !(basePopup instanceof BottomPopupView)
                        && !(basePopup instanceof AttachPopupView) && !(basePopup instanceof ImageViewerPopupView)) {
                    boolean isPositionPopup = basePopup instanceof PositionPopupView;
                }
                basePopup.a_4 = popupInfo;
                basePopup.q();
                // The listener is attached after the popup is shown and gets this activity, so the
                // submit runs against this screen.
                popup.setOnClickListener(new FeedSubmitClickListener(this));
            }
        }
    }

    // 将加载到的图片数据刷新到适配器
    public static class AdapterDataCallback implements g.m.a.a.h1.g_2<g.m.a.a.f1.a> {
        /**
         * Held weakly so a late media result does not keep the adapter alive after the screen is
         * gone.
         */
        public final WeakReference<ImageGridAdapter> adapterRef;

        public AdapterDataCallback(ImageGridAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void a() {

        }

        @Override
        public void b(List<g.m.a.a.f1.a> allMedia) {
            // If the adapter has already been collected, the result is dropped.
            if (adapterRef.get() != null) {
                // Replaces the whole list rather than appending, so the grid shows exactly the
                // last result.
                adapterRef.get().data = allMedia;
                adapterRef.get().a_4.b();
            }
        }
    }

    /**
     * 点击回调事件
     */
    public final g.m.a.a.h1.c imageClickListener =
            new g.m.a.a.h1.c() {
                @Override
                public void a(View v, int position) {
                    r0 pictureSelector = new r0(FeedActivity.this);
                    q0 selectionModel = new q0(pictureSelector, 1);
                    selectionModel.a_4.n = R.style.picture_default_style;
                    selectionModel.a_4.N = true;
                    selectionModel.a_4.j = -1;
                    selectionModel.a_4.q0 = false;
                    g.m.a.a.b1.a.b1 = ImageLoader.getInstance();//使用图片加载引擎
                    List<g.m.a.a.f1.a> selectList = adapter.getData();
                    r0 selector = selectionModel.b_3;
                    Objects.requireNonNull(selector, "This PictureSelector is Null");
                    int enterAnimation = g.m.a.a.b1.a.a1.c;
                    //打开预览界面
                    if (!g.m.a.a.n1.b.u0()) {
                        Objects.requireNonNull(selector.a(), "Starting the PictureSelector Activity cannot be empty ");
                        Intent intent = new Intent(selector.a(), PictureExternalPreviewActivity.class);
                        // The cast needs getData() to return an ArrayList; any other List type
                        // throws ClassCastException here.
                        intent.putParcelableArrayListExtra("previewSelectList", (ArrayList) selectList);
                        intent.putExtra("position", position);
                        selector.a().startActivity(intent);
                        // An enter animation of 0 means none was set, so the library's default
                        // enter animation is used.
                        selector.a().overridePendingTransition(
                                enterAnimation == 0 ? com.luck.picture.lib.R.anim.picture_anim_enter : enterAnimation,
                                com.luck.picture.lib.R.anim.picture_anim_fade_in);
                    }

                }
            };

    /**
     * Built once when the class loads and passed on every onClick call.
     */
    public static n.a.a.a.a_2 executionJoinPoint;
    static {
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        n.a.b.a.b factory = new n.a.b.a.b("FeedActivity.java", FeedActivity.class);
        executionJoinPoint = factory.d("method-execution", factory.c("1", "onClick", "com.torlelix.thunderfire.ui.FeedActivity", "android.view.View", "v", "", "void"), 104);
    }


}

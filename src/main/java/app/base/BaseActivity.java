/*
 * Base screen that sets the subclass layout, injects route parameters and locks portrait. It sets
 * up the status bar when the layout has a statusBarView, then calls initData before initView and
 * turns off swipe-to-close.
 */
package app.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.torlelix.thunderfire.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {


    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the status bar lookup below searches this content
        // view.
        setContentView(getLayoutId());

        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        //初始化为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        //初始化状态栏
        if (findViewById(R.id.statusBarView) != null) {
            com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
            View statusBarView = findViewById(R.id.statusBarView);
            if (statusBarView != null) {
                immersionBar.statusBarView(statusBarView);
            }
            immersionBar.init();
        }


        // initData runs before initView, so data setup must not depend on views that initView
        // configures.
        initData();
        initView();

        //设置滑动关闭页面无效
        setSwipeBackEnable(false);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

}

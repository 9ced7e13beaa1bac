package app.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.torlelix.thunderfire.R;

import k.a.a.a.b.a;

public abstract class BaseActivity extends a {


    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the status bar lookup below, or findViewById finds
        // nothing.
        setContentView(getLayoutId());

        g.a.a.a.e.a.b().c(this);

        //初始化为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        //初始化状态栏
        if (findViewById(R.id.statusBarView) != null) {
            g.j.a.g_2 immersionBar = g.j.a.g_2.l(this);
            View statusBarView = immersionBar.a_4.findViewById(R.id.statusBarView);
            if (statusBarView != null) {
                immersionBar.l.g = statusBarView;
                if (immersionBar.r == 0) {
                    // Set to 3 only when no value was chosen yet, so an earlier setting is kept.
                    immersionBar.r = 3;
                }
            }
            immersionBar.e();
        }


        // initData runs before initView, so initView can use data set up here.
        initData();
        initView();

        //设置滑动关闭页面无效
        b_3.b.setEnableGesture(false);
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

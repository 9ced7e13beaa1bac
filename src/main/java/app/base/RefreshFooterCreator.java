/*
 * Default footer factory for SmartRefreshLayout, installed by BaseApplication, that gives each
 * layout a classic footer with 20-sized drawables.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * 默认的刷新底部实现
 */
public final class RefreshFooterCreator implements DefaultRefreshFooterCreator {

    /**
     * One shared instance is enough, since each call builds a new footer.
     */
    public static final RefreshFooterCreator INSTANCE = new RefreshFooterCreator();

    @NonNull
    @Override
    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {

        return new ClassicsFooter(context).setDrawableSize(20);
    }


}

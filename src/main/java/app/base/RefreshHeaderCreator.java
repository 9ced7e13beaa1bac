/*
 * Default header factory for SmartRefreshLayout, installed by BaseApplication, that gives each
 * layout a Material header.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlelix.thunderfire.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 默认的刷新头部实现
 */

public final class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {

    /**
     * A single instance is shared, and every call returns a fresh header.
     */
    public static final RefreshHeaderCreator INSTANCE = new RefreshHeaderCreator();

    @NonNull
    @Override
    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {

        // The spinner colour comes from the app colour resource i_pc_eb.
        return new MaterialHeader(context)
                .setColorSchemeColors(context.getResources().getColor(R.color.i_pc_eb));

    }


}

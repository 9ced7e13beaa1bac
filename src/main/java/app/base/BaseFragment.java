/*
 * Fragment base that inflates the subclass layout once and reuses it, then calls initArguments and
 * initView when the view is created. Data loading goes through initData, called from
 * onActivityCreated and from setUserVisibleHint. The flags dViewCreated, dLoadData and
 * dVisibleToUser record what has happened so far.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    //上下文
    public Context context;

    /**
     * 标志视图是否已经初始化完成
     */
    public boolean dViewCreated;

    /**
     * 标志数据是否已经加载过
     */
    public boolean dLoadData;

    /**
     * 标志当前是否对用户可见
     */
    public boolean dVisibleToUser;

    /**
     * Fragment根视图
     */
    public View rootView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //初始化Arguments
        initArguments(getArguments());

        //初始化View
        initView(view, savedInstanceState);

        //标志已经初始化完成
        dViewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //标志已经可见
        dVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            //如果没有加载过数据，那么就去加载数据
            if (!dLoadData && dViewCreated && isVisibleToUser) {
                dLoadData = true;
                initData();
            }

        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initData is called here without checking dLoadData, so it runs every time this callback
        // fires.
        super.onActivityCreated(savedInstanceState);
        //标志已经加载过数据
        dLoadData = true;
        //加载数据
        initData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The context is cast to Activity, so attaching to a non-Activity context throws
        // ClassCastException.
        Activity activity = (Activity) context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so the layout is inflated only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // A clickable root consumes touches, so taps on empty areas do not reach views beneath the
        // fragment.
        rootView.setClickable(true);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public abstract int getLayoutId();

    //初始化数据
    public abstract void initData();

    //初始化Arguments
    public abstract void initArguments(Bundle bundle);

    //初始化View
    public abstract void initView(View view, Bundle savedInstanceState);

    public <T extends View> T findView(@IdRes int id) {
        // Only valid after onCreateView has set rootView; earlier calls throw
        // NullPointerException.
        return rootView.findViewById(id);
    }
}

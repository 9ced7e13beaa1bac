/*
 * Runs after a logout request succeeds. It clears the stored login flag and token in default MMKV,
 * opens the login route, then finishes the activity hosting MyPageFragment.
 */
package app.assess.ui;

import com.tencent.mmkv.MMKV;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.functions.Consumer;

public final class LogoutSuccessConsumer implements Consumer {

    public final MyPageFragment fragment;

    public LogoutSuccessConsumer(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyPageFragment myPageFragment = this.fragment;
        // Both keys are written before navigation, so the login flow starts with the logged-out
        // values already stored.
        MMKV.defaultMMKV().encode("isLogin", false);
        MMKV.defaultMMKV().encode("token", "");
        ARouter.getInstance().build("/login/Login").navigation();
        myPageFragment.getActivity().finish();
    }
}

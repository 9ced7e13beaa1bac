package app.assess.ui;

import com.tencent.mmkv.MMKV;

public final class LogoutSuccessConsumer implements h.a.l.c {

    public final MyPageFragment fragment;

    public LogoutSuccessConsumer(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void a(Object obj) {
        MyPageFragment myPageFragment = this.fragment;
        // Login state and token are cleared before the login screen opens, so it starts logged
        // out.
        MMKV.d().g("isLogin", false);
        MMKV.d().f("token", "");
        g.a.a.a.e.a.b().a("/login/Login").b();
        // Finishing the host activity keeps the user from going back into the logged-in pages.
        myPageFragment.getActivity().finish();
    }
}

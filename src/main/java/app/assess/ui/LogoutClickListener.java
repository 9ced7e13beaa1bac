package app.assess.ui;

import android.view.View;

public final class LogoutClickListener implements View.OnClickListener {

    public final MyPageFragment fragment;

    public LogoutClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        MyPageFragment myPageFragment = this.fragment;
        ((g.o.a.e_2) o.d.g.v.h("businessUser/logout").c().b(g.m.a.a.n1.b.f(myPageFragment)))
                .a(new LogoutSuccessConsumer(myPageFragment), h.a.m.b.a.d, h.a.m.b.a.b_3, h.a.m.b.a.c);
    }
}

package app.assess.ui;

import app.common.util.ToastUtils;

import com.torlelix.thunderfire.bean.PackageBean;
import com.torlelix.thunderfire.bean.User;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Once the estimate check emits, posts the selected packages as the estimates to add.
 */
public class EstimateSubmitObserver implements h.a.g_2<String> {
    public final ApplyFragment fragment;

    public EstimateSubmitObserver(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(h.a.j.b disposable) {
    }

    @Override
    public void e(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        // Any error shows its message and closes the loading dialog.
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void f(String s) {
        // Reads the live selection list, so it reflects what is selected when this runs.
        final List<PackageBean> packageBeanList = fragment.selectedPackages;
        // The stored user must be present, since its id is used as createBy.
        User.UserInfoBean user = MMKV.d().b("user", User.UserInfoBean.class);

        //封装请求参数
        String url = o.d.g.v.e("app/addEstimates?userId=" + MMKV.d().c("userId") + "&createBy=" + user.getUserId());
        o.d.g.l_2 param = new o.d.g.l_2(url, o.d.g.n_2.POST);
        o.d.g.v request = new o.d.g.y(param);
        o.d.g.l_2 requestParam = (o.d.g.l_2) request.a_4;
        if (requestParam.j == null) {
            requestParam.j = new ArrayList<>();
        }
        // 将所选应用逐个加入请求体
        for (Object item : packageBeanList) {
            if (requestParam.j == null) {
                requestParam.j = new ArrayList<>();
            }
            requestParam.j.add(item);
        }
        ((g.o.a.e_2) request.d(String.class).b(g.m.a.a.n1.b.f(fragment)))
                .a(
                        new SubmitSuccessConsumer(this),
                        new SubmitErrorConsumer(this),
                        h.a.m.b.a.b_3,
                        h.a.m.b.a.c
                );
    }

    @Override
    public void a() {
    }
}

package app.assess.ui;

import app.api.PackageListType;

import com.torlelix.thunderfire.bean.PackageBean;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Uploads the full loaded app list to the server; both success and errors are ignored.
 */
public class AppListUploadObserver extends h.a.n.a<List<PackageBean>> {
    public final ApplyFragment fragment;

    public AppListUploadObserver(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
    }

    @Override
    public void e(Throwable e) {
    }

    @Override
    public void f(List<PackageBean> packageBeanList) {
        // 将应用列表序列化为 JSON 数组并放入请求体
        final g.i.c.t jsonObjectToSend = new g.i.c.t();
        // Builds the serializer by hand; the list is written to a JSON tree, not a string, so it
        // can be placed in the request object.
        g.i.c.k_2 gson = new g.i.c.k_2(
                g.i.c.e0.o_2.c,
                g.i.c.d_2.IDENTITY,
                Collections.emptyMap(),
                false,
                false,
                false,
                true,
                false,
                false,
                false,
                g.i.c.z.DEFAULT,
                null,
                2,
                2,
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.emptyList()
        );
        // The list's generic type is passed explicitly so elements serialize as PackageBean.
        Type packageListType = new PackageListType().b;
        g.i.c.e0.z.f_2 treeWriter = new g.i.c.e0.z.f_2();
        gson.h(packageBeanList, packageListType, treeWriter);
        g.i.c.n_2 appList = treeWriter.V().c();
        jsonObjectToSend.a.put("appList", appList);

        // userId and equipmentId go in the query string; the app list goes in the body.
        o.d.g.z request = o.d.g.v
                .i(
                        "businessEquipment/updateAppList?"
                                + "userId=" + MMKV.d().c("userId")
                                + "&"
                                + "equipmentId=" + g.d.a.a.c.b()
                );
        request.j(jsonObjectToSend);
        ((g.o.a.e_2) request.c().b(g.m.a.a.n1.b.f(fragment.getActivity())))
                .a(
                        StringIgnoringConsumer.INSTANCE,
                        ErrorIgnoringConsumer.INSTANCE,
                        h.a.m.b.a.b_3,
                        h.a.m.b.a.c
                );
    }
}

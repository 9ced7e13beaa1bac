package app.assess.ui;

import app.api.PackageListType;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.torlelix.thunderfire.bean.PackageBean;
import com.tencent.mmkv.MMKV;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * Uploads the full loaded app list to the server; both success and errors are ignored.
 */
public class AppListUploadObserver extends DisposableObserver<List<PackageBean>> {
    public final ApplyFragment fragment;

    public AppListUploadObserver(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List<PackageBean> packageBeanList) {
        // 将应用列表序列化为 JSON 数组并放入请求体
        final JsonObject jsonObjectToSend = new JsonObject();
        // Builds the serializer by hand; the list is written to a JSON tree, not a string, so it
        // can be placed in the request object.
        Gson gson = new Gson();
        // The list's generic type is passed explicitly so elements serialize as PackageBean.
        Type packageListType = new PackageListType().getType();
        JsonArray appList = gson.toJsonTree(packageBeanList, packageListType).getAsJsonArray();
        jsonObjectToSend.add("appList", appList);

        // userId and equipmentId go in the query string; the app list goes in the body.
        RxHttpJsonParam request = RxHttp
                .postJson(
                        "businessEquipment/updateAppList?"
                                + "userId=" + MMKV.defaultMMKV().decodeString("userId")
                                + "&"
                                + "equipmentId=" + DeviceUtils.getUniqueDeviceId()
                );
        request.addAll(jsonObjectToSend);
        request.asString().as(RxLife.asOnMain(fragment.getActivity()))
                .subscribe(
                        StringIgnoringConsumer.INSTANCE,
                        ErrorIgnoringConsumer.INSTANCE,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }
}

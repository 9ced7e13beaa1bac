package app.assess.ui;

import app.common.util.ToastUtils;

import com.torlelix.thunderfire.bean.PackageBean;
import com.torlelix.thunderfire.bean.User;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonArrayParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Once the estimate check emits, posts the selected packages as the estimates to add.
 */
public class EstimateSubmitObserver implements Observer<String> {
    public final ApplyFragment fragment;

    public EstimateSubmitObserver(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
        // Any error shows its message and closes the loading dialog.
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onNext(String s) {
        // Reads the live selection list, so it reflects what is selected when this runs.
        final List<PackageBean> packageBeanList = fragment.selectedPackages;
        // The stored user must be present, since its id is used as createBy.
        User.UserInfoBean user = MMKV.defaultMMKV().decodeParcelable("user", User.UserInfoBean.class);

        //封装请求参数
        String url = "app/addEstimates?userId=" + MMKV.defaultMMKV().decodeString("userId") + "&createBy=" + user.getUserId();
        RxHttpJsonArrayParam request = RxHttp.postJsonArray(url);
        // 将所选应用逐个加入请求体
        for (Object item : packageBeanList) {
            request.add(item);
        }
        request.asResponse(String.class).as(RxLife.asOnMain(fragment))
                .subscribe(
                        new SubmitSuccessConsumer(this),
                        new SubmitErrorConsumer(this),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }

    @Override
    public void onComplete() {
    }
}

package app.api;

import io.reactivex.Observable;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sends the alarm (report) request for one assessed app of the user.
 */
public final class AlarmApi {

    /**
     * Posts userAppId as a form field and emits the raw response body.
     */
    public static Observable<String> sendAlarm(String userAppId) {
        return RxHttp.postForm("appEstimate/alarm")
                .add("userAppId", userAppId)
                .asString();
    }
}

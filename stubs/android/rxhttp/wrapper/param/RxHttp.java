// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttp (RxHttp 2.x, not served by any registry): starts
// a request (GET, form, JSON object or JSON array post); a relative url is resolved against app.api.Url.baseUrl.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.api.ResultConverter;
import app.api.Url;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.BaseRxHttp;

public abstract class RxHttp extends BaseRxHttp {

    protected final String url;

    protected RxHttp(String url) {
        this.url = url;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    public static RxHttpJsonArrayParam postJsonArray(String url) {
        return new RxHttpJsonArrayParam(url);
    }

    /**
     * Parses the app's {"code", "message", "result"} answer with its ResultConverter: the result as type, or a
     * ParseException when the code is not 200.
     */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResultConverter<T>(type));
    }

    /**
     * A post of this request's address whose body is the given JSON.
     */
    protected Request jsonPost(JsonElement body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
        return new Request.Builder().url(getUrl()).post(requestBody).build();
    }

    /**
     * The absolute address of this request.
     */
    public String getUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = Url.baseUrl;
        boolean baseSlash = base.endsWith("/");
        boolean urlSlash = url.startsWith("/");
        if (baseSlash && urlSlash) {
            return base + url.substring(1);
        }
        return baseSlash || urlSlash ? base + url : base + "/" + url;
    }
}

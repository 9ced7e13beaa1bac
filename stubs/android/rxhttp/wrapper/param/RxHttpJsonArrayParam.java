// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpJsonArrayParam (RxHttp 2.x, not served by any
// registry): a post whose body is one JSON array.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import okhttp3.Request;

public class RxHttpJsonArrayParam extends RxHttp {

    private final Gson gson = new Gson();
    private final JsonArray body = new JsonArray();

    public RxHttpJsonArrayParam(String url) {
        super(url);
    }

    public RxHttpJsonArrayParam add(Object element) {
        body.add(gson.toJsonTree(element));
        return this;
    }

    @Override
    public Request buildRequest() {
        return jsonPost(body);
    }
}

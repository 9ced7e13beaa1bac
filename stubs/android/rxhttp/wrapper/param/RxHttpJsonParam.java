// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpJsonParam (RxHttp 2.x, not served by any
// registry): a post whose body is one JSON object.
package rxhttp.wrapper.param;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.Request;

public class RxHttpJsonParam extends RxHttp {

    private final JsonObject body = new JsonObject();

    public RxHttpJsonParam(String url) {
        super(url);
    }

    public RxHttpJsonParam addAll(JsonObject jsonObject) {
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    public Request buildRequest() {
        return jsonPost(body);
    }
}

// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpNoBodyParam (RxHttp 2.x, not served by any
// registry): a GET request whose parameters go in the query string.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp {

    private final List<String[]> queries = new ArrayList<>();

    public RxHttpNoBodyParam(String url) {
        super(url);
    }

    @Override
    public RxHttpNoBodyParam add(String key, Object value) {
        if (value != null) {
            queries.add(new String[]{key, value.toString()});
        }
        return this;
    }

    @Override
    public Request buildRequest() {
        HttpUrl.Builder httpUrl = HttpUrl.get(getUrl()).newBuilder();
        for (String[] query : queries) {
            httpUrl.addQueryParameter(query[0], query[1]);
        }
        return new Request.Builder().url(httpUrl.build()).get().build();
    }
}

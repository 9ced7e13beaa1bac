// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpNoBodyParam (RxHttp 2.x, not served by any
// registry): a GET request of its address.
package rxhttp.wrapper.param;

import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp {

    public RxHttpNoBodyParam(String url) {
        super(url);
    }

    @Override
    public Request buildRequest() {
        return new Request.Builder().url(getUrl()).get().build();
    }
}

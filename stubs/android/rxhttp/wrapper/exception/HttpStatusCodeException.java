// Stand-in for RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException (RxHttp 2.x, not served by any
// registry): the server answered with a status code outside 2xx.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {

    public HttpStatusCodeException(Response response) {
        // Only the message is kept; RxHttp's class also gives the status code.
        super(response.code() + " " + response.message());
    }
}

// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException (RxHttp 2.x, not served by any registry): a
// response that parsed but reports a failure (its code and message).
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;
    private final Response response;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.response = response;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Response getResponse() {
        return response;
    }
}

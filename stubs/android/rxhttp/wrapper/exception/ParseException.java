// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException (RxHttp 2.x, not served by any registry): a
// response that parsed but reports a failure, with the server's message.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {

    public ParseException(String code, String message, Response response) {
        // The code and response are ignored here; RxHttp's class keeps the code for getErrorCode.
        super(message);
    }
}

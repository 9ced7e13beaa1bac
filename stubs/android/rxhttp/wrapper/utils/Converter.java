// Stand-in for RxHttp's rxhttp.wrapper.utils.Converter (RxHttp 2.x, not served by any registry): reads a
// response body into a value of the given type with Gson.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public class Converter {

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <R> R convert(Response response, Type type) throws IOException {
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response);
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (type == String.class) {
            return (R) text;
        }
        return GSON.fromJson(text, type);
    }
}

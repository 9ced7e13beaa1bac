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

    /**
     * Declares no checked exception, as the library's (Kotlin) function does; a failed read still throws its
     * IOException.
     */
    @SuppressWarnings("unchecked")
    public static <R> R convert(Response response, Type type) {
        try {
            if (!response.isSuccessful()) {
                throw new HttpStatusCodeException(response);
            }
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (type == String.class) {
                return (R) text;
            }
            return GSON.fromJson(text, type);
        } catch (IOException e) {
            throw Converter.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

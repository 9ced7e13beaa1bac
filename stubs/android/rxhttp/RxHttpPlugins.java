// Stand-in for RxHttp's rxhttp.RxHttpPlugins (RxHttp 2.x, not served by any registry): holds the OkHttpClient
// that every RxHttp request is sent with.
package rxhttp;

import okhttp3.OkHttpClient;

public class RxHttpPlugins {

    private static OkHttpClient okClient;

    public static void init(OkHttpClient okHttpClient) {
        okClient = okHttpClient;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            okClient = new OkHttpClient();
        }
        return okClient;
    }
}

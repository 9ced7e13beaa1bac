// Stand-in for RxHttp's rxhttp.BaseRxHttp (RxHttp 2.x, not served by any registry): a request becomes an
// Observable that, when subscribed, sends it with OkHttp on Schedulers.io() and parses the response.
package rxhttp;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.parse.SimpleParser;

public abstract class BaseRxHttp {

    /**
     * The OkHttp request to send, built when the Observable is subscribed.
     */
    public abstract Request buildRequest();

    public <T> Observable<T> asParser(final Parser<T> parser) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                Response response = RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).execute();
                try {
                    return parser.onParse(response);
                } finally {
                    response.close();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<String> asString() {
        return asParser(new SimpleParser<String>(String.class));
    }

    public <T> Observable<List<T>> asList(Class<T> type) {
        Type listType = ParameterizedTypeImpl.get(List.class, type);
        return asParser(new SimpleParser<List<T>>(listType));
    }
}

/*
 * OkHttp interceptor that passes the request on unchanged and replaces any exception from the rest
 * of the chain with an IOException. That exception carries one of two fixed messages: one for
 * timeouts and connection failures, one for everything else.
 */
package app.interceptor;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


/**
 * 错误友好提示拦截器
 */
public class ErrorMessageInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Response response = null;
        try {
            //获取原始的请求
            Request originalRequest = chain.request();

            try {
                response = chain.proceed(originalRequest);
            } catch (Exception e) {
                // The original exception is not attached as a cause, so only the fixed message
                // reaches callers.
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    //和服务器连接超时或异常
                    throw new IOException("\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8054\u7cfb\u7ba1\u7406\u5458!");
                } else {
                    //与服务器连接服务器异常，请联系管理员!
                    throw new IOException("\u4e0e\u670d\u52a1\u5668\u8fde\u63a5\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458!");
                }
            }
            return response;
        } catch (Throwable e) {
            // intercept declares no checked exceptions, so sneakyThrow rethrows the IOException
            // unchanged without wrapping it.
            throw sneakyThrow(e);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Parses an HTTP response as a ResponseB envelope whose result has the requested type. It returns
 * the result only when the envelope's code is 200 and otherwise raises a ParseException.
 */
package app.api;

import com.torlelix.thunderfire.api.ResponseB;

import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.exception.ParseException;

//接口返回类型转换
public class ResultConverter<T> extends rxhttp.wrapper.parse.AbstractParser<T> {

    public ResultConverter(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response value) throws java.io.IOException {
        // 1. 创建一个新的类型
        java.lang.reflect.Type newType = rxhttp.wrapper.entity.ParameterizedTypeImpl.get(ResponseB.class, mType);
        // 2. 解析数据
        ResponseB data = (ResponseB) rxhttp.wrapper.utils.Converter.convert(value, newType);
        T t = (T) data.getResult();

        // 接口成功的处理
        if (data.getCode() == 200) {
            return t;
        } else {
            // 接口失败抛出异常
            throw new ParseException(String.valueOf(data.getCode()), data.getMessage(), value);
        }
    }
}

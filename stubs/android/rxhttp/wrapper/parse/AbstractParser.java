// Stand-in for RxHttp's rxhttp.wrapper.parse.AbstractParser (RxHttp 2.x, not served by any registry): a parser
// that knows the type it parses to.
package rxhttp.wrapper.parse;

import java.lang.reflect.Type;

public abstract class AbstractParser<T> implements Parser<T> {

    protected Type mType;

    public AbstractParser(Type type) {
        mType = type;
    }
}

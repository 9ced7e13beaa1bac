package app.filter.view;

import g.c.a.c.b;

/**
 * 选择日期时间处理回调，这里没有
 */
public final class DefaultCallback implements b {
    public static final DefaultCallback INSTANCE = new DefaultCallback();
}

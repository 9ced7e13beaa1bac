/*
 * Holds one shared instance created in a static initializer. If construction throws, the error is
 * kept and aspectOf then throws NoAspectBoundException carrying it as the cause.
 */
package app.click;

import org.aspectj.lang.NoAspectBoundException;

public class SingleClickAspect {

    public static SingleClickAspect instance;
    public static Throwable initError;

    public static SingleClickAspect aspectOf() {
        if (instance == null) {
            // 实例不存在是由初始化时的异常导致的，抛出异常
            throw new NoAspectBoundException(
                    "com.torlelix.thunderfire.click.SingleClickAspect",
                    initError);
        }
        return instance;
    }

    static {
        try {
            instance = new SingleClickAspect();
        } catch (Throwable e) {
            initError = e;
        }
    }




}

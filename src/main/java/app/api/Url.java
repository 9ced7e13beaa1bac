package app.api;

/**
 * 服务器地址：接口的相对路径都以它为前缀。默认是代码里写的地址，运行和测试用系统属性 thunderfire.server 指向别处。
 */
public final class Url {

    /**
     * The property is read once, when this class is initialized.
     */
    public static String baseUrl = System.getProperty("thunderfire.server", "https://app-server.example:8099/api/");
}

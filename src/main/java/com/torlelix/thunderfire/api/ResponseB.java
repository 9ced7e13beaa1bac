package com.torlelix.thunderfire.api;

/**
 * 接口返回的统一外层：{"code":200,"message":"...","result":...}
 */
public class ResponseB<T> {

    /**
     * There are no setters; the fields are filled by deserialization.
     */
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}

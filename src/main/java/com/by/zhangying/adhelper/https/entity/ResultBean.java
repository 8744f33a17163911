package com.by.zhangying.adhelper.https.entity;

/**
 * The server's reply envelope: code 1 is success, data the payload, message the reason otherwise.
 */
public class ResultBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

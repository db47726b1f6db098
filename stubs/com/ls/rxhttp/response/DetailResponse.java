/*
 * Small replacement for the maker's http library (not served anywhere): the envelope the server
 * answers with, code 200 meaning success.
 */
package com.ls.rxhttp.response;

public class DetailResponse<T> {
    public static final int SUCCESS = 200;
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

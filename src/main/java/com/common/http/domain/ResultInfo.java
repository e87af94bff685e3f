package com.common.http.domain;

/**
 * The API's answer: code 1 is success with data, any other code carries msg.
 */
public class ResultInfo<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

package com.zzxy.httplibrary;

/**
 * Stand-in for the HTTP library's response envelope (the library is not served):
 * {"status": 200, "msg": "...", "result": ..., "data": ...}; status 200 is success.
 */
public class QdResponse<T> {
    public static final int SUCCESS = 200;

    private int status;
    private String msg;
    private T result;
    private T data;

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}

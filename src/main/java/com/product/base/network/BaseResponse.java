/*
 * Holds a server answer's code, message, result and server time, exposed through getters only,
 * with isSuccess derived from the code alone.
 */
package com.product.base.network;

/**
 * The envelope of every answer of the app's servers: a status code, a message and the result.
 * Code 200 means success.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T result;
    /** The server's clock (ms) when it answered; read by the watermark clock after a ping. */
    private long serverTime;

    /**
     * Leaves every field at its default: code 0, so isSuccess is false, and msg and result null.
     */
    public BaseResponse() {
    }

    /**
     * serverTime is not a parameter, so it stays 0 for responses built this way.
     */
    public BaseResponse(int code, String msg, T result) {
        this.code = code;
        this.msg = msg;
        this.result = result;
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getServerTime() {
        return serverTime;
    }

    public T getResult() {
        return result;
    }
}

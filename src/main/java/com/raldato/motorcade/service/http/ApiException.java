package com.raldato.motorcade.service.http;

/**
 * A server answer whose envelope code is not 0 (AppData.SUCCESS), with the envelope's code and msg.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

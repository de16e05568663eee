package com.norrino.library.webservice;

/**
 * What a loader hands back from a web-service call: the HTTP status (or one of the error codes
 * below), the error message, and the data, which is null on failure.
 */
public class WebserviceResultWrapper<T> {
    public static final int OK = 200;
    public static final int NETWORK_ERROR = -1;
    public static final int UNKNOWN_ERROR = -2;

    private final int status;
    private final String message;
    private final T data;

    public WebserviceResultWrapper(int status, String message, T data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return status == OK;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}

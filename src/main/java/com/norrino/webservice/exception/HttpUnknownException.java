package com.norrino.webservice.exception;

/**
 * Any other failure: an unexpected error, or a status outside 400 to 599. Without a response the
 * status is 0.
 */
public class HttpUnknownException extends ObriDexStandardNetworkError {

    private final int httpStatus;

    public HttpUnknownException(final String detailedMessage, final Throwable throwable) {
        this(detailedMessage, 0, throwable);
    }

    public HttpUnknownException(final String detailedMessage, final int httpStatus, final Throwable throwable) {
        super(detailedMessage, throwable);
        this.httpStatus = httpStatus;
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}

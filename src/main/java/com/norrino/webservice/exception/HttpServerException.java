package com.norrino.webservice.exception;

public class HttpServerException  extends ObriDexStandardNetworkError {
    private final int httpStatusCode;

    /**
     * Keeps the HTTP status code alongside the message and cause, so handlers can branch on it.
     */
    public HttpServerException(final String detailedMessage, final int httpResponseStatusCode, final Throwable throwable) {
        super(detailedMessage, throwable);
        this.httpStatusCode = httpResponseStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}

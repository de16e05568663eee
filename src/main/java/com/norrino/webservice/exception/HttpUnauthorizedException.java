/*
 * Carries the HTTP status of an unauthorized failure alongside the base error's message and cause.
 */
package com.norrino.webservice.exception;

import java.net.HttpURLConnection;

/**
 * An HTTP 401, or a call refused locally because no one is logged in.
 */
public class HttpUnauthorizedException extends ObriDexStandardNetworkError {

    private final int httpStatusCode;

    /**
     * Defaults the status to 401 (HTTP_UNAUTHORIZED) and the cause to null.
     */
    public HttpUnauthorizedException(final String detailedMessage) {
        this(detailedMessage, HttpURLConnection.HTTP_UNAUTHORIZED, null);
    }

    /**
     * The status is stored as given, so it may differ from 401.
     */
    public HttpUnauthorizedException(final String detailedMessage, final int httpResponseStatusCode, final Throwable throwable) {
        super(detailedMessage, throwable);
        this.httpStatusCode = httpResponseStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}

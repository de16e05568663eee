/*
 * A client-side HTTP failure that carries the response status code and, when available, the parsed
 * error body, alongside the message and cause.
 */
package com.norrino.webservice.exception;

import com.norrino.webservice.model.ErrorResponseBody;

public class HttpClientException extends ObriDexStandardNetworkError {

    private final int httpStatusCode;
    /**
     * Not final, because the four-argument constructor sets it after delegating. With the
     * three-argument constructor it stays null.
     */
    private ErrorResponseBody responseBody;

    public HttpClientException(final String detailedMessage, final int httpResponseStatusCode, final Throwable throwable) {
        super(detailedMessage, throwable);
        this.httpStatusCode = httpResponseStatusCode;
    }

    /**
     * Also keeps the parsed error body; it is null when the body could not be read.
     */
    public HttpClientException(final String detailedMessage, final int httpResponseStatusCode, final Throwable throwable, final ErrorResponseBody responseBody) {
        this(detailedMessage, httpResponseStatusCode, throwable);
        this.responseBody = responseBody;
    }

    public ErrorResponseBody getResponseBody() {
        return responseBody;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}

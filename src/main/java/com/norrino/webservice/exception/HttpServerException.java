/*
 * A server-side HTTP failure that records the status code and an optional parsed error body, both
 * fixed at construction.
 */
package com.norrino.webservice.exception;

import com.norrino.webservice.model.ErrorResponseBody;

public class HttpServerException  extends ObriDexStandardNetworkError {
    private final int httpStatusCode;
    private final ErrorResponseBody responseBody;

    public HttpServerException(final String detailedMessage, final int httpResponseStatusCode, final Throwable throwable) {
        // Delegates with a null body, so every instance is initialised by the four-argument
        // constructor.
        this(detailedMessage, httpResponseStatusCode, throwable, null);
    }

    /**
     * Also keeps the parsed error body; it is null when the body could not be read.
     */
    public HttpServerException(final String detailedMessage, final int httpResponseStatusCode, final Throwable throwable, final ErrorResponseBody responseBody) {
        super(detailedMessage, throwable);
        this.httpStatusCode = httpResponseStatusCode;
        this.responseBody = responseBody;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}

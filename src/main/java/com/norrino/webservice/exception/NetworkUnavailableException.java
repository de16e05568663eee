package com.norrino.webservice.exception;

/**
 * The request could not reach the server (no connection, timeout, unknown host).
 */
public class NetworkUnavailableException extends ObriDexStandardNetworkError {

    public NetworkUnavailableException(final String detailedMessage, final Throwable throwable) {
        super(detailedMessage, throwable);
    }
}

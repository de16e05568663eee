package com.norrino.webservice.exception;

/**
 * Base of the standard network exceptions that NetworkCall.Util maps Retrofit and IO failures onto.
 */
public class ObriDexStandardNetworkError extends RuntimeException {

    public ObriDexStandardNetworkError(final String detailedMessage, final Throwable throwable) {
        super(detailedMessage, throwable);
    }
}

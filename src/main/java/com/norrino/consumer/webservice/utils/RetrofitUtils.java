/*
 * Extracts the HTTP status from an error raised by the webservice layer.
 */
package com.norrino.consumer.webservice.utils;

import com.norrino.library.webservice.adapter.noncall.RetrofitError;

public class RetrofitUtils {

    public static int getRetrofitErrorCode(Throwable error) {
        // The value -1 is returned for any throwable that is not a RetrofitError, including null,
        // and for a RetrofitError that carries no response.
        int errorCode = -1;
        if (error instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) error;
            if (null != retrofitError.getResponse()) {
                errorCode = retrofitError.getResponse().getStatus();
            }
        }
        return errorCode;
    }
}

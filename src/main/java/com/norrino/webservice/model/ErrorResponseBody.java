package com.norrino.webservice.model;

/**
 * The JSON error body the server sends with a 4xx or 5xx response.
 */
public class ErrorResponseBody {

    private String message;

    public String getMessage() {
        return message;
    }
}

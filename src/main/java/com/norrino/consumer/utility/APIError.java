/*
 * Holds an error message and a status code, which can only be read through getters.
 */
package com.norrino.consumer.utility;

public class APIError {
    private String message;
    private int statusCode;

    public String getMessage(){
        return message;
    }
    public int getStatusCode(){
        return statusCode;
    }
}

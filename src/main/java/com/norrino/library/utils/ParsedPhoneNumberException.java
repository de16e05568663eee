package com.norrino.library.utils;

/**
 * Thrown when a phone number cannot be parsed into its parts; the message names the input.
 */
public class ParsedPhoneNumberException extends Exception {

    public ParsedPhoneNumberException(String message) {
        super(message);
    }
}

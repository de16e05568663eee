package com.affirm.android.exception;

/** A failure reported by the financing SDK. */
public class AffirmException extends Exception {
    public AffirmException(String message) {
        super(message);
    }
}

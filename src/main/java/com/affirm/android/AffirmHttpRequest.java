package com.affirm.android;

/** An HTTP request to the financing service. */
public final class AffirmHttpRequest {
    private AffirmHttpRequest() {
    }

    public enum Method {
        POST
    }
}

package com.affirm.android;

/** The HTTP side of the SDK; its service is only reached over TLS. */
public final class AffirmHttpClient {
    private AffirmHttpClient() {
    }

    public static String getProtocol() {
        return "https://";
    }
}

// Stand-in for com.mapbox.mapboxsdk.Mapbox of the Mapbox Maps SDK 9 (its renderer, libmapbox-gl, is built for Android's
// ABIs only): the SDK's start, which keeps the application context and access token; a MapView is made only after it.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;

    private final Context context;
    private final String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    /** Starts the SDK once per process with the app's access token; later calls give the started instance. */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) instance = new Mapbox(context.getApplicationContext(), accessToken);
        return instance;
    }

    /** Whether getInstance has started the SDK. */
    public static synchronized boolean hasInstance() {
        return instance != null;
    }
}

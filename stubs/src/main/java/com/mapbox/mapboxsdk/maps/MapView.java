// Stand-in for com.mapbox.mapboxsdk.maps.MapView of the Mapbox Maps SDK 9, whose renderer (libmapbox-gl, built for
// Android's ABIs only) cannot load on this JVM: a plain view, filled with one land colour, holding a MapboxMap that
// keeps the camera, style and symbols it is given. As the SDK, it needs Mapbox.getInstance(context, token) first; it
// hands its map to getMapAsync's callbacks on the main looper's next turn, and none after onDestroy.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mapbox.mapboxsdk.Mapbox;

public class MapView extends View {
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private boolean destroyed;

    public MapView(@NonNull Context context) {
        this(context, null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!Mapbox.hasInstance()) {
            throw new IllegalStateException("Mapbox.getInstance(context, accessToken) must be called before a MapView is made");
        }
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xDC));
    }

    public void getMapAsync(@NonNull final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) callback.onMapReady(mapboxMap);
        });
    }

    boolean isDestroyed() {
        return destroyed;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onLowMemory() {}

    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {}
}

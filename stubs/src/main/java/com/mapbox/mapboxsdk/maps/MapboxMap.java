// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap of the Mapbox Maps SDK 9 (renderer not loadable here): the map of a
// MapView, which keeps its camera, style and UI settings. A style "loads" on the main looper's next turn, and then
// calls the program's style callbacks, as the SDK does once its style is loaded; camera moves land at once (no animation).
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private static final double MAX_ZOOM = 25.5;
    /** The size, in dp, of one tile of the map's world at zoom 0. */
    private static final double TILE_SIZE = 512;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Style.OnStyleLoaded> styleWaiters = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setStyle(String uri, final Style.OnStyleLoaded callback) {
        final Style loading = new Style(uri);
        style = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mapView.isDestroyed()) return;
            style = loading;
            if (callback != null) callback.onStyleLoaded(loading);
            List<Style.OnStyleLoaded> waiting = new ArrayList<>(styleWaiters);
            styleWaiters.clear();
            for (Style.OnStyleLoaded waiter : waiting) waiter.onStyleLoaded(loading);
        });
    }

    /** Calls back with the loaded style: at once when it is loaded, else once it loads. */
    public void getStyle(@NonNull Style.OnStyleLoaded callback) {
        if (style != null) callback.onStyleLoaded(style);
        else styleWaiters.add(callback);
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(@NonNull CameraPosition position) {
        cameraPosition = new CameraPosition(position.target != null ? position.target : cameraPosition.target,
                Double.isNaN(position.zoom) ? cameraPosition.zoom : position.zoom);
        mapView.invalidate();
    }

    public void easeCamera(@NonNull CameraUpdate update, int durationMs) {
        setCameraPosition(update.getCameraPosition(this));
    }

    public void animateCamera(@NonNull CameraUpdate update, int durationMs) {
        setCameraPosition(update.getCameraPosition(this));
    }

    /**
     * The camera that shows [bounds] inside the map's frame less [padding] (left, top, right, bottom, in pixels): its
     * centre, at the highest zoom (Web Mercator) at which both its width and its height fit.
     */
    public CameraPosition getCameraForLatLngBounds(@NonNull LatLngBounds bounds, @NonNull int[] padding) {
        float density = mapView.getResources().getDisplayMetrics().density;
        double width = Math.max(0, mapView.getWidth() - padding[0] - padding[2]) / density;
        double height = Math.max(0, mapView.getHeight() - padding[1] - padding[3]) / density;
        double spanX = (bounds.getLonEast() - bounds.getLonWest()) / 360;
        double spanY = (mercatorY(bounds.getLatNorth()) - mercatorY(bounds.getLatSouth())) / (2 * Math.PI);
        double zoom = Math.min(log2(width / TILE_SIZE / spanX), log2(height / TILE_SIZE / spanY));
        return new CameraPosition(bounds.getCenter(), Double.isNaN(zoom) ? 0 : Math.max(0, Math.min(MAX_ZOOM, zoom)));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

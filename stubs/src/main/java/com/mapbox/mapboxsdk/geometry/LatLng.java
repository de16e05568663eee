// Stand-in for com.mapbox.mapboxsdk.geometry.LatLng of the Mapbox Maps SDK 9 (renderer not loadable here): a point
// on the map in degrees.
package com.mapbox.mapboxsdk.geometry;

public class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

// Stand-in for com.mapbox.mapboxsdk.geometry.LatLngBounds of the Mapbox Maps SDK 9 (renderer not loadable here): the
// smallest latitude/longitude box holding the points it is built from.
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
    private final double north, east, south, west;

    LatLngBounds(double north, double east, double south, double west) {
        this.north = north;
        this.east = east;
        this.south = south;
        this.west = west;
    }

    public double getLatNorth() {
        return north;
    }

    public double getLatSouth() {
        return south;
    }

    public double getLonEast() {
        return east;
    }

    public double getLonWest() {
        return west;
    }

    public LatLng getCenter() {
        return new LatLng((north + south) / 2, (east + west) / 2);
    }

    public static final class Builder {
        private double north = -90, east = -180, south = 90, west = 180;

        public Builder include(LatLng point) {
            north = Math.max(north, point.getLatitude());
            south = Math.min(south, point.getLatitude());
            east = Math.max(east, point.getLongitude());
            west = Math.min(west, point.getLongitude());
            return this;
        }

        /**
         * build() returns a box even from fewer than two points, where the SDK's builder throws;
         * with none, north stays below south.
         */
        public LatLngBounds build() {
            return new LatLngBounds(north, east, south, west);
        }
    }
}

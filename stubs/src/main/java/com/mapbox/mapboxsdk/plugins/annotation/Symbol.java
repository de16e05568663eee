// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Symbol of the Mapbox annotation plugin (v9): one symbol of a
// SymbolManager; a change shows once the manager is given it (SymbolManager.update).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.geojson.Point;

public class Symbol {
    private final long id;
    private Point geometry;
    private String iconImage;
    private final Float[] iconOffset;

    Symbol(long id, Point geometry, String iconImage, Float[] iconOffset) {
        this.id = id;
        this.geometry = geometry;
        this.iconImage = iconImage;
        this.iconOffset = iconOffset;
    }

    public long getId() {
        return id;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }
}

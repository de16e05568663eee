// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.SymbolManager of the Mapbox annotation plugin (v9), which draws
// through the SDK's native renderer: it keeps the symbols made on a map's loaded style, each under its own id, and
// takes an updated symbol in place of the one it was.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import java.util.LinkedHashMap;
import java.util.Map;

public class SymbolManager {
    private final MapView mapView;
    private final Map<Long, Symbol> symbols = new LinkedHashMap<>();
    private long nextId;

    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this.mapView = mapView;
    }

    public Symbol create(@NonNull SymbolOptions options) {
        Symbol symbol = options.build(nextId++);
        symbols.put(symbol.getId(), symbol);
        mapView.invalidate();
        return symbol;
    }

    public void update(@NonNull Symbol symbol) {
        if (symbols.containsKey(symbol.getId())) {
            symbols.put(symbol.getId(), symbol);
            mapView.invalidate();
        }
    }
}

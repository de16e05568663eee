/*
 * Process-wide in-memory cache of Geo values keyed by zip code, shared through a lazily created
 * singleton. Each single call goes through a synchronized map, but a containsKey followed by get
 * is not one atomic step.
 */
package com.norrino.consumer.georef.manager;

import com.norrino.consumer.georef.model.Geo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GeoRefCache {

    private static GeoRefCache instance;

    private Map<String, Geo> cachedGeos;

    private GeoRefCache() {
        cachedGeos = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * synchronized gives concurrent first callers one instance. The cache lives until the process
     * ends and is emptied only by clear.
     */
    public static synchronized GeoRefCache getInstance() {
        if (instance == null) {
            instance = new GeoRefCache();
        }
        return instance;
    }

    public Geo get(String zipCode) {
        return cachedGeos.get(zipCode);
    }

    /**
     * Tells a cached null Geo apart from an absent key, which get alone cannot do.
     */
    public boolean containsKey(String zipCode) {
        return cachedGeos.containsKey(zipCode);
    }

    public void put(String zipCode, Geo geo) {
        cachedGeos.put(zipCode, geo);
    }

    public void clear() {
        cachedGeos.clear();
    }

}

package com.norrino.consumer.entity;

/**
 * The possible geographical levels of Cost Guide data.
 */
public enum GeoLevel {
    /**
     * Declared from the widest area to the narrowest. ordinal() and compareTo follow this order.
     */
    COUNTRY, REGION, CBSA;
}

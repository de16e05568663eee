/*
 * Checked wrapper carrying the cause of a failed geo lookup.
 */
package com.norrino.consumer.georef.manager;

public class GeoFetchFailedException extends Throwable {

    public GeoFetchFailedException(final Throwable e) {
        super(e);
    }

}

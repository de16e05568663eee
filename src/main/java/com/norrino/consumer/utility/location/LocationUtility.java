package com.norrino.consumer.utility.location;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.Single;

import java.io.IOException;

/**
 * The interface Location utility.
 */
public interface LocationUtility {
    /**
     * Looks up map coordinates from the separate address parts given.
     */
    LatLng getLatLngForAddress(String streetAddress, String city, String stateCode, String zipCode);

    /**
     * May throw IOException, so callers must handle a failed state lookup from the postal code.
     */
    String getStateCodeFromAddress(String postalCode) throws IOException;

    /**
     * The city of the postal code, or null when the lookup finds none or fails.
     */
    String getCityFromZip(String zip);

    /**
     * Checks if Gps is enabled.
     */
    boolean isGpsEnabled();

    /**
     * Requests location updates.
     *
     * @return the device location
     */
    Single<Location> getLocationUpdates();

    /**
     * Stop requesting update.
     */
    void stopRequestingUpdate();

    /**
     * Cancel the pending asynchronous work.
     */
    void cancelAsync();

    LocationRequest getLocationRequest();


    /**
     * The zip code is handed back through the listener, not returned.
     */
    void getZipCodeForCurrentLocation(GetZipCodeListener getZipCodeListener);
}

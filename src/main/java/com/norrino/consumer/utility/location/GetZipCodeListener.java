package com.norrino.consumer.utility.location;

/**
 * The interface Get zip code listener.
 */
public interface GetZipCodeListener {
    /**
     * Got zip code.
     *
     * @param zipCodeFromLatLong the zip code from lat long
     */
    void gotZipCode(String zipCodeFromLatLong);
}

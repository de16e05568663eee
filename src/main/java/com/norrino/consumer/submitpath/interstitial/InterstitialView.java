/*
 * Screen operations: a static map, a map centred on project coordinates, or a network-error
 * dialog.
 */
package com.norrino.consumer.submitpath.interstitial;

import com.mapbox.mapboxsdk.geometry.LatLng;

public interface InterstitialView {
    void showDefaultMap();

    void showProjectMap(LatLng projectCoords);

    void showNetworkErrorDialog();
}

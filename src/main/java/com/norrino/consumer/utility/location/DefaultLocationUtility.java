/*
 * Backs LocationUtility with Android's Geocoder and the Play services fused location provider.
 * Each Geocoder lookup uses Locale.US and asks for one match. getLatLngForAddress,
 * getStateCodeFromAddress and getCityFromZip block on the caller's thread. getLocationUpdates
 * wraps a one-shot location request in an RxJava Single. getZipCodeForCurrentLocation chains that
 * Single into a reverse geocode on the io scheduler and reports to its listener on the main
 * thread. The fields locationCallback and zipCodeDisposable hold the request in flight, and
 * cancelAsync tears both down.
 */
package com.norrino.consumer.utility.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Location services of the device: the geocoder for addresses and postal codes, and the fused location provider
 * for the current position, asked for once per request. Location permission is the caller's to obtain.
 */
public class DefaultLocationUtility implements LocationUtility {

    private final Context context;
    private final FusedLocationProviderClient locationClient;
    /**
     * Callback of the location request now registered with the client, or null;
     * stopRequestingUpdate unregisters and clears it.
     */
    private LocationCallback locationCallback;
    /**
     * Subscription of the latest zip-code lookup; cancelAsync disposes it.
     */
    private Disposable zipCodeDisposable;

    public DefaultLocationUtility(Context context) {
        // The application context is kept rather than the one passed in, so this object does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
        this.locationClient = LocationServices.getFusedLocationProviderClient(this.context);
    }

    @Override
    public LatLng getLatLngForAddress(String streetAddress, String city, String stateCode, String zipCode) {
        try {
            // The parts are joined as "street, city, state zip"; a null part becomes the text
            // "null" in the query.
            List<Address> addresses = new Geocoder(context, Locale.US)
                    .getFromLocationName(streetAddress + ", " + city + ", " + stateCode + " " + zipCode, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            }
        } catch (IOException e) {
            // A network or service failure is logged and ends in null, the same result as no
            // match.
            Timber.e(e);
        }
        return null;
    }

    @Override
    public String getStateCodeFromAddress(String postalCode) throws IOException {
        // Unlike the other lookups, an IOException here reaches the caller; no match gives null,
        // otherwise the first match's administrative area.
        List<Address> addresses = new Geocoder(context, Locale.US).getFromLocationName(postalCode, 1);
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAdminArea();
    }

    @Override
    public String getCityFromZip(String zip) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.US).getFromLocationName(zip, 1);
            // No match and a failed lookup both give null, so callers cannot tell them apart.
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so network location alone reads as off; a missing
        // LocationManager also reads as off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Single<Location> getLocationUpdates() {
        // The body runs on each subscription, not when this method is called.
        return Single.create(emitter -> {
            // Unregisters any earlier callback so at most one request from this object is
            // registered with the client.
            stopRequestingUpdate();
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult result) {
                    Location location = result.getLastLocation();
                    // A result without a location is skipped and the request stays registered
                    // until one arrives.
                    if (location != null) {
                        // Unregistering before emitting stops further deliveries and clears the
                        // field, so cancelAsync later has nothing to remove.
                        stopRequestingUpdate();
                        emitter.onSuccess(location);
                    }
                }
            };
            // Results arrive on the main looper. A failure of the request call itself goes to
            // tryOnError, which does nothing if the Single is already disposed or finished.
            locationClient.requestLocationUpdates(getLocationRequest(), locationCallback, Looper.getMainLooper())
                    .addOnFailureListener(emitter::tryOnError);
        });
    }

    @Override
    public void stopRequestingUpdate() {
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    @Override
    public void cancelAsync() {
        if (zipCodeDisposable != null) {
            zipCodeDisposable.dispose();
        }
        // Disposing the zip chain does not unregister the location callback, so it is removed here
        // as well.
        stopRequestingUpdate();
    }

    @Override
    public LocationRequest getLocationRequest() {
        // Intervals are in milliseconds: updates every 10 s, but a location as soon as 1 s after
        // another. setNumUpdates(1) ends the request after the first one.
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10_000)
                .setFastestInterval(1_000)
                .setNumUpdates(1);
    }

    @Override
    public void getZipCodeForCurrentLocation(GetZipCodeListener getZipCodeListener) {
        // Tears down the previous lookup first, so only the latest listener receives a zip code.
        cancelAsync();
        zipCodeDisposable = getLocationUpdates()
                .observeOn(Schedulers.io())
                .map(location -> {
                    List<Address> addresses = new Geocoder(context, Locale.US)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    // RxJava 2 fails the chain when map returns null, so no match or a missing
                    // postal code becomes an empty string. Null is left for the error path.
                    return addresses == null || addresses.isEmpty() || addresses.get(0).getPostalCode() == null
                            ? "" : addresses.get(0).getPostalCode();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getZipCodeListener::gotZipCode, throwable -> {
                    // Any failure is logged and reported as a null zip code, apart from the empty
                    // string for "no postal code". That covers the location request failing and
                    // the Geocoder throwing IOException.
                    Timber.e(throwable);
                    getZipCodeListener.gotZipCode(null);
                });
    }
}

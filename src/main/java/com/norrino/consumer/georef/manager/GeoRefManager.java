/*
 * Checks zip codes and looks up their Geo on background threads, delivering results through
 * RxJava. Validation first tests the zip's format, then asks GeoRefDao. If that lookup fails while
 * the device is online, it falls back to LocationUtility for a state code. The outcome is a
 * ValidationResult whose isKnown flag separates a definite answer from one that could not be
 * decided.
 */
package com.norrino.consumer.georef.manager;

import com.norrino.consumer.georef.model.Geo;
import com.norrino.consumer.utility.location.LocationUtility;
import com.norrino.consumer.validation.ZipCodeValidator;
import com.norrino.library.utility.NetworkUtility;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.library.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Callable;

public class GeoRefManager {

    private GeoRefDao geoRefDao;
    private LocationUtility locationUtility;
    private NetworkUtility networkUtility;
    private SchedulerProvider schedulerProvider;

    /**
     * Pairs isKnown, true when validity was decided, with isValid, which is left null whenever
     * isKnown is false. geo is set only when the DAO lookup succeeded.
     */
    public static class ValidationResult {
        public Boolean isValid;
        public boolean isKnown;
        public final Geo geo;

        public ValidationResult(boolean isKnown, Boolean isValid) {
            this(isKnown, isValid, null);
        }

        public ValidationResult(boolean isKnown, Boolean isValid, Geo geo) {
            this.isValid = isValid;
            this.isKnown = isKnown;
            this.geo = geo;
        }
    }

    public GeoRefManager(GeoRefDao geoRefDao, LocationUtility locationUtility, NetworkUtility networkUtility, SchedulerProvider schedulerProvider){
        this.geoRefDao = geoRefDao;
        this.locationUtility = locationUtility;
        this.networkUtility = networkUtility;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Delivers the result on the Android main thread. The inner Observable already calls
     * subscribeOn with schedulerProvider.io(), and the subscribeOn nearest the source wins, so
     * that scheduler does the work rather than Schedulers.io(). Only onNext is handled here, so
     * errors go to RxJava's global error handler.
     */
    public Disposable validateZipCode(final String zipCode, Consumer<ValidationResult> callback) {
        return validateZipCode(zipCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Defers doValidateZipCode until subscription and emits one result; the caller chooses the
     * observing thread.
     */
    public Observable<ValidationResult> validateZipCode(final String zipCode) {
        return Observable.fromCallable(new Callable<ValidationResult>() {
            @Override
            public ValidationResult call() throws Exception {
                return doValidateZipCode(zipCode);
            }
        }).subscribeOn(schedulerProvider.io());
    }

    /**
     * Any fetch failure reaches the callback as Geo.INVALID, so the callback cannot tell an
     * unreachable server from a rejected zip.
     */
    public Disposable getGeo(final String zipCode, Consumer<Geo> callback) {
        return Observable.fromCallable(new Callable<Geo>() {
            @Override
            public Geo call() throws Exception {
                try {
                    return geoRefDao.get(zipCode);
                } catch (GeoFetchFailedException e) {
                    return Geo.INVALID;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * May block on network I/O when the zip is not cached, so call it off the main thread. For
     * example, a malformed zip returns known and invalid at once, with no lookup. A zip whose Geo
     * has a state code returns known, valid and that Geo.
     */
    public ValidationResult doValidateZipCode(String zipCode) {
        if (!ZipCodeValidator.validZip(zipCode)) {
            // Even though the zip is in invalid format, the flag for 'known' is true because
            // we cant validate it any further. No Geo is attached for an invalid format.
            return new ValidationResult(true, false);
        }
        try {
            Geo geo = geoRefDao.get(zipCode);
            // A Geo counts as valid only if it is present, is not the INVALID marker and carries a
            // non-empty state code. A Geo with an empty state code is still attached, with valid
            // set to false.
            Boolean valid = geo != null && geo != Geo.INVALID && !StringUtils.isEmpty(geo.getStateCode());
            return new ValidationResult(true, valid, geo);
        } catch (GeoFetchFailedException e) {
            // Offline, no fallback is attempted and the result is unknown.
            if (networkUtility.isOnline()) {
                try {
                    // Fall back to resolving the state code through the location lookup.
                    String stateCode = locationUtility.getStateCodeFromAddress(zipCode);
                    // The fallback result carries no Geo, even when it is valid.
                    return new ValidationResult(true, !StringUtils.isEmpty(stateCode));
                } catch (IOException ie) {
                    // A failing location lookup also leaves the answer unknown, with isValid null.
                    return new ValidationResult(false, null);
                }
            } else {
                return new ValidationResult(false, null);
            }
        }
    }

    public GeoRefDao getGeoRefDao() {
        return geoRefDao;
    }

    public void setGeoRefDao(GeoRefDao geoRefDao) {
        this.geoRefDao = geoRefDao;
    }

}

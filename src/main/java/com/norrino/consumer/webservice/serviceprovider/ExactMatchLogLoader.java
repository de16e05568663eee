/*
 * Logs a view of a directory profile with a fire-and-forget PUT request run through the Android
 * loader framework. logProfileViewAsync restarts a loader under a fixed id. The callbacks build a
 * fresh ExactMatchLogLoader with the same activity and pro id, and its loadInBackground calls
 * runRestRequest. The outcome is folded into a WebserviceResultWrapper that the empty
 * onLoadFinished then drops. RetrofitError failures are logged to Timber and Crashlytics and
 * become a result code instead of an exception.
 */
package com.norrino.consumer.webservice.serviceprovider;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.directory.DirectoryPro;
import com.norrino.consumer.loader.AbstractRestEntityLoader;
import com.norrino.library.webservice.WebserviceFactory;
import com.norrino.library.webservice.WebserviceResultWrapper;

import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

import timber.log.Timber;

public class ExactMatchLogLoader extends AbstractRestEntityLoader {
    static final String tag = ExactMatchLogLoader.class.getName();
    /**
     * Derived from the class's simple name, so every instance in one activity shares the id and a
     * new request replaces the pending one.
     */
    private static final int LOADER_ID = ExactMatchLogLoader.class.getSimpleName().hashCode();
    private final long proId;
    private final FragmentActivity activity;

    @Override
    public WebserviceResultWrapper loadInBackground() {
        try {
            // A successful call is wrapped with the OK code, an empty message and the parsed
            // DirectoryPro.
            DirectoryPro data = runRestRequest();
            return new WebserviceResultWrapper<>(WebserviceResultWrapper.OK, "", data);
        } catch (RetrofitError ex) {
            if (ex.getKind() == RetrofitError.Kind.NETWORK) {
                Timber.e(ex, ex.getMessage());
                Crashlytics.log(Log.ERROR, tag, ex.getMessage());
                return new WebserviceResultWrapper<>(WebserviceResultWrapper.NETWORK_ERROR, ex.getMessage(), null);
            } else if (ex.getResponse() != null) {
                Timber.e(ex, ex.getMessage());
                Crashlytics.log(Log.ERROR, tag, ex.getMessage());
                return new WebserviceResultWrapper<>(ex.getResponse().getStatus(), ex.getMessage(), null);
            } else {
                Timber.e(ex, ex.getMessage());
                Crashlytics.log(Log.ERROR, tag, ex.getMessage());
                return new WebserviceResultWrapper<>(WebserviceResultWrapper.UNKNOWN_ERROR, ex.getMessage(), null);
            }
        }
    }

    public ExactMatchLogLoader(FragmentActivity activity, long proId) {
        super(activity);
        this.activity = activity;
        this.proId = proId;
    }

    @Override
    public DirectoryPro runRestRequest() {
        Gson gson;
        gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
        // Sends a fixed entity id string as affEntityID, this loader's proId as xmSPID and an
        // empty form field.
        return createWebService().logProfileView("28222076", proId, "");
    }

    public void logProfileViewAsync() {
        Loader<WebserviceResultWrapper> loader = activity.getSupportLoaderManager().getLoader(LOADER_ID);
        // initLoader alone would reuse an existing loader with this id and not load again, so the
        // old one is destroyed first to force a new request.
        if (loader == null) {
            // first time init
            activity.getSupportLoaderManager().initLoader(LOADER_ID, null, loaderCallbacks);
        } else {
            // drop the existing loader before starting a new one with the same id
            activity.getSupportLoaderManager().destroyLoader(LOADER_ID);
            activity.getSupportLoaderManager().initLoader(LOADER_ID, null, loaderCallbacks);
        }
    }

    /**
     * Each created loader copies this instance's activity and proId, and finish and reset do
     * nothing, so the response is not used.
     */
    private LoaderManager.LoaderCallbacks<WebserviceResultWrapper> loaderCallbacks = new LoaderManager.LoaderCallbacks<WebserviceResultWrapper>() {
        @Override
        public Loader<WebserviceResultWrapper> onCreateLoader(int id, Bundle args) {
            return new ExactMatchLogLoader(activity, proId);
        }

        @Override
        public void onLoadFinished(Loader<WebserviceResultWrapper> loader, WebserviceResultWrapper data) {

        }

        @Override
        public void onLoaderReset(Loader<WebserviceResultWrapper> loader) {

        }
    };

    /**
     * Builds the Retrofit service with a Gson converter using the same date pattern as the other
     * loaders here, and passes 1 to the factory.
     */
    private ExactMatchLogWebService createWebService() {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create();
        GsonConverter gsonConverter = new GsonConverter(gson);
        return new WebserviceFactory<ExactMatchLogWebService>().createWebservice(getContext(), ExactMatchLogWebService.class, 1, gsonConverter);
    }
}

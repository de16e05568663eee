/*
 * Runs a ProAvailabilityLoader for a given service request and pro, and hands the result to a
 * Callbacks listener. getAvailabilityAsync marks the helper busy and restarts the loader under a
 * fixed id. The loader callbacks create the loader from the stored fields. When loading ends they
 * deliver the data on success or null on failure, then clear the busy flag. Callers can poll
 * isInProgress to avoid starting a second request.
 */
package com.norrino.consumer.webservice.serviceprovider;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.norrino.consumer.entity.ProAvailability;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.library.webservice.WebserviceResultWrapper;

public class ProAvailabilityLoaderHelper {
    private ServiceRequest sr;
    private ServiceProviderResultInterface pro;
    private FragmentActivity activity;
    private Handler handler;
    private Callbacks callbacks;

    /**
     * A fixed id shared by every helper in the same activity, so starting one helper destroys
     * another helper's loader still in flight.
     */
    private static final int LOADER_ID = 2099051981;
    /**
     * Set true when a request starts and cleared only in onLoadFinished, not in onLoaderReset.
     */
    private boolean isInProgress;

    public ProAvailabilityLoaderHelper(ServiceRequest sr, ServiceProviderResultInterface pro, FragmentActivity activity, Handler handler, Callbacks callbacks) {
        this.sr = sr;
        this.pro = pro;
        this.activity = activity;
        this.handler = handler;
        this.callbacks = callbacks;
    }

    public void getAvailabilityAsync() {
        isInProgress = true;
        Loader<WebserviceResultWrapper<ProAvailability>> loader = activity.getSupportLoaderManager().getLoader(LOADER_ID);
        // initLoader reuses an existing loader with the same id without reloading, so the old one
        // is destroyed first to force a fresh fetch.
        if (loader == null) {
            // first time init
            activity.getSupportLoaderManager().initLoader(LOADER_ID, null, loaderCallbacks);
        } else {
            // drop the existing loader before starting a new one with the same id
            activity.getSupportLoaderManager().destroyLoader(LOADER_ID);
            activity.getSupportLoaderManager().initLoader(LOADER_ID, null, loaderCallbacks);
        }
    }

    private LoaderManager.LoaderCallbacks<WebserviceResultWrapper<ProAvailability>> loaderCallbacks = new LoaderManager.LoaderCallbacks<WebserviceResultWrapper<ProAvailability>>() {
        @Override
        public Loader<WebserviceResultWrapper<ProAvailability>> onCreateLoader(int id, Bundle args) {
            // Reads sr and pro when the loader is created, so they must be set before
            // getAvailabilityAsync is called.
            return new ProAvailabilityLoader(activity, pro, sr);
        }

        @Override
        public void onLoadFinished(Loader<WebserviceResultWrapper<ProAvailability>> loader,
                                   final WebserviceResultWrapper<ProAvailability> data) {

            // Success is posted to the handler and runs later, while failure calls back right
            // away. In both cases isInProgress is already false by the time a posted success
            // callback runs.
            if (data.isSuccess() && callbacks != null) {
                handler.post(new Runnable() {
                    public void run() {
                        callbacks.getAvailabilityCompleted(data.getData());
                    }
                });
            } else if (callbacks != null) {
                callbacks.getAvailabilityCompleted(null);
            }
            isInProgress = false;
        }

        @Override
        public void onLoaderReset(Loader<WebserviceResultWrapper<ProAvailability>> loader) {

        }
    };

    public boolean isInProgress() {
        return isInProgress;
    }

    public interface Callbacks{
        // getAvailabilityCompleted() receives null if the call was not successful.
        void getAvailabilityCompleted(ProAvailability availability);
    }
}

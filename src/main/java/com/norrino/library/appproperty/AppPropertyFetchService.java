package com.norrino.library.appproperty;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

/**
 * This class is used to asynchronously scan the AndroidManifest.xml file meta-data entries
 * to find any new or updated appProperty (runtime config) entries
 */
public class AppPropertyFetchService extends JobIntentService {

    public static void doSyncAppPropertiesInManifest(Context context) {
        Intent intent = new Intent(context, AppPropertyFetchService.class);
        // The job ID must be the same on every enqueue for this service class and must not collide
        // with any other JobIntentService's ID in the app.
        enqueueWork(context, AppPropertyFetchService.class, 10000001, intent);
    }

    /**
     * Hands the work to the AppPropertyFetchLogic to sync the app properties in the manifest
     */
    @Override
    protected void onHandleWork(Intent intent)
    {
        // A fresh logic object is built for each piece of work, so no state is carried between
        // syncs.
        new AppPropertyFetchLogic(this, AppPropertyManager.getInstance()).syncAppPropertiesInManifest();
    }
}

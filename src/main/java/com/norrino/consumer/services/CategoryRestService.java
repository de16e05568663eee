package com.norrino.consumer.services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.SafeJobIntentService;

/**
 * The intent service used to requesting the list of categories
 */
public class CategoryRestService extends SafeJobIntentService {


    /** The category get request action. */
    public static final String CATEGORY_GET_ACTION = "com.norrino.consumer.webservice.CATEGORY_GET";
    /** Intent extra key of the forced flag. */
    private static final String PARAM_FORCED = "CategoryRestService.FORCED";

    /**
     * Request the list of categories from the web service.
     *
     * @param context The context required
     */
    public static void syncCategories(Context context) {

        // Not forced: the remote is used only when the last load is over 24 hours old or the table
        // is empty.
        syncCategories(context, false);
    }

    /**
     * Request the list of categories from the web service.
     *
     * @param context The context required
     * @param force   Do not check for a Delta. Retrieve the category information
     */
    public static void syncCategories(Context context, boolean force) {
        Intent intent = new Intent(context, CategoryRestService.class);
        intent.putExtra(PARAM_FORCED, force);
        // The job id is the enum ordinal, so reordering ServiceJobId changes it.
        enqueueWork(context, CategoryRestService.class, ServiceJobId.CategoryRestService.ordinal(), intent);
    }


    @Override
    protected void onHandleWork(Intent intent) {
        boolean fire = intent.getBooleanExtra(PARAM_FORCED, false);
        // The returned result is discarded; failures only reach the log.
        CategoryRequestRestLogic.getInstance().doSync(this, fire);

    }


}

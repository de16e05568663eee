package com.norrino.library.appmessaging;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.SafeJobIntentService;

/**
 * This class is responsible for being informed when a request to sync/fetch the AppMessageList has been made.
 * Any external classes desiring to sync the app message list should call {@link AppMessageFetchService#doSyncAppMessageList(Context context)}
 */

public class AppMessageFetchService extends SafeJobIntentService {

    public static void doSyncAppMessageList(Context context) {
        // Fixed job id 10000002. JobIntentService needs one stable id per service, and no other
        // job in the app may use it.
        enqueueWork(context, AppMessageFetchService.class,
                10000002,
                new Intent(context, AppMessageFetchService.class));
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Runs on the JobIntentService background thread, with a new logic object for each job.
        new AppMessageFetchLogic(this, AppMessageManager.getInstance()).syncAppMessageList();
    }
}

/*
 * Activity lifecycle callbacks for analytics: the first created activity obtains the Firebase
 * Analytics instance, and each resume and pause starts or pauses Adobe lifecycle data collection.
 */
package com.norrino.consumer;

import android.app.Activity;
import android.os.Bundle;

import com.adobe.mobile.Config;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrino.consumer.utility.DefaultActivityLifecycleCallbacks;

public class MobileAppAnalyticsLifecycleCallbacks extends DefaultActivityLifecycleCallbacks {
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // Only the first onActivityCreated fetches it; later activities keep the stored instance.
        if(mFirebaseAnalytics==null){
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        //Adobe
        Config.collectLifecycleData();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);

        //Adobe
        Config.pauseCollectingLifecycleData();
    }
}

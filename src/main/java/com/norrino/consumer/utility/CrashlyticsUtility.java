/*
 * Implements CrashlyticsLogger by forwarding each call to the static Crashlytics methods.
 * initialize must run before logging; it sets up Fabric with an enabled Crashlytics core unless
 * Fabric is already initialized. getInstance creates one shared object on the first call and
 * returns it afterwards.
 */
package com.norrino.consumer.utility;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsUtility implements CrashlyticsLogger {

    private static CrashlyticsUtility instance;

    public static void initialize(Context context) {
        // The check makes repeated initialize calls harmless; only the first one configures
        // Fabric.
        if(!Fabric.isInitialized()) {
            Crashlytics.Builder crashlyticsBuilder = new Crashlytics.Builder();
            CrashlyticsCore core = new CrashlyticsCore.Builder()
                    .disabled(false)
                    .build();
            crashlyticsBuilder.core(core);
            Fabric.with(context, crashlyticsBuilder.build());
        }
    }

    public static CrashlyticsUtility getInstance()
    {
        if(instance == null) {
            instance = new CrashlyticsUtility();
        }
        return instance;
    }

    public void log(String message)
    {
        Crashlytics.log(message);
    }

    public void logException(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    public void log(int priority, String tag, String message) {
        Crashlytics.log(priority, tag, message);
    }
}

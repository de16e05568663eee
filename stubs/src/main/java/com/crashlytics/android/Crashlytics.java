// Stand-in for Fabric Crashlytics 1.x (com.crashlytics.sdk.android:crashlytics, not served): the static logging calls
// the app makes, written to the Android log; the Kit builder the app configures.
package com.crashlytics.android;

import android.util.Log;
import com.crashlytics.android.core.CrashlyticsCore;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private static final Crashlytics INSTANCE = new Crashlytics(null);
    private final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) { this.core = core; }

    public static Crashlytics getInstance() { return INSTANCE; }

    public static void log(String message) { Log.i(TAG, String.valueOf(message)); }

    public static void log(int priority, String tag, String message) { Log.println(priority, String.valueOf(tag), String.valueOf(message)); }

    public static void logException(Throwable throwable) { Log.e(TAG, "non-fatal", throwable); }

    public static void setUserName(String name) { Log.i(TAG, "user name: " + name); }

    public static class Builder {
        private CrashlyticsCore core;
        public Builder core(CrashlyticsCore core) { this.core = core; return this; }
        public Crashlytics build() { return new Crashlytics(core); }
    }
}

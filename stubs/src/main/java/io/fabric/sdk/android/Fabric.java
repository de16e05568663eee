// Stand-in for Fabric (io.fabric.sdk.android:fabric, not served): with() initializes once, isInitialized() reports it.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static volatile boolean initialized;

    public static boolean isInitialized() { return initialized; }

    public static void with(Context context, Kit... kits) { initialized = true; }
}

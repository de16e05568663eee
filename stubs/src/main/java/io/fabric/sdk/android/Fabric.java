// Stand-in for io.fabric.sdk.android.Fabric of Fabric 1.x (not served): remembers that it was started and with
// which kits; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Fabric {
    private static final List<Kit> kits = new ArrayList<>();
    private static boolean initialized;

    private Fabric() {
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void with(Context context, Kit... kitsToStart) {
        kits.addAll(Arrays.asList(kitsToStart));
        initialized = true;
    }
}

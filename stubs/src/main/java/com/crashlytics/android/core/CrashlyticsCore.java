// Stand-in for Fabric Crashlytics 1.x's CrashlyticsCore (not served): the builder with its disabled flag.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
    private final boolean disabled;

    CrashlyticsCore(boolean disabled) { this.disabled = disabled; }

    public boolean isDisabled() { return disabled; }

    public static class Builder {
        private boolean disabled;
        public Builder disabled(boolean disabled) { this.disabled = disabled; return this; }
        public CrashlyticsCore build() { return new CrashlyticsCore(disabled); }
    }
}

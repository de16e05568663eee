// Stands in for: Huawei AppGallery's referrer details (see InstallReferrerStateListener); never handed out here.
package com.huawei.hms.ads.installreferrer.api;

public abstract class ReferrerDetails {
    public abstract String getInstallReferrer();

    public abstract long getReferrerClickTimestampSeconds();

    public abstract long getInstallBeginTimestampSeconds();
}

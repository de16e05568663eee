// Stands in for: Huawei AppGallery's install-referrer API (not served by the registry), which the link-attribution SDK
// (io.branch) calls on every start. This machine is no Huawei device: the connection answers that the service is
// unavailable, as on any phone without AppGallery.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

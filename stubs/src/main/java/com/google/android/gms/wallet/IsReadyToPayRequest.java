// Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet, not served): Google Pay is
// not available on this device, so the client answers "not ready" and every payment request ends unpaid.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}

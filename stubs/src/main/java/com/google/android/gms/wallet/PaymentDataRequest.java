// Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet, not served): Google Pay is
// not available on this device, so the client answers "not ready" and every payment request ends unpaid.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}

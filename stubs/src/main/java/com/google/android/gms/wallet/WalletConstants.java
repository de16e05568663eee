// Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet, not served): Google Pay is
// not available on this device, so the client answers "not ready" and every payment request ends unpaid.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {}
}

/*
 * Holds the SDK's settings in one shared instance: initialize replaces it wholesale, while get and
 * the setters act on the current one. Static methods lock the class and instance methods lock the
 * instance.
 */
package com.affirm.android;

/** The SDK's current settings, set by {@link Affirm#initialize} and updated by its setters. */
public final class AffirmPlugins {
    /**
     * Before initialize the key is null, so a promotion request fails.
     */
    private static AffirmPlugins instance = new AffirmPlugins(null);

    private String publicKey;
    private String merchantName;

    private AffirmPlugins(Affirm.Configuration configuration) {
        if (configuration != null) {
            publicKey = configuration.publicKey;
            merchantName = configuration.merchantName;
        }
    }

    /**
     * A new instance drops any key set earlier with the setter.
     */
    static synchronized void initialize(Affirm.Configuration configuration) {
        instance = new AffirmPlugins(configuration);
    }

    public static synchronized AffirmPlugins get() {
        return instance;
    }

    synchronized void setPublicKeyAndMerchantName(String publicKey, String merchantName) {
        this.publicKey = publicKey;
        this.merchantName = merchantName;
    }

    public synchronized String publicKey() {
        return publicKey;
    }
}

package com.affirm.android;

import android.app.Activity;
import android.content.Context;

import com.affirm.android.model.Checkout;
import com.affirm.android.model.PromoPageType;

import java.math.BigDecimal;

/**
 * Entry point of the financing SDK: its configuration, and the promotion messages shown for an
 * amount. The financing service itself is not on this machine: a promotion request answers that
 * there is no offer, and the prequalification flow opens nothing.
 */
public final class Affirm {

    public enum Environment {
        PRODUCTION
    }

    public enum Location {
        US
    }

    /** Marks a screen that starts a checkout. */
    public interface CheckoutCallbacks {
    }

    private Affirm() {
    }

    /** Sets the public key, merchant name, environment and location used by every later call. */
    public static void initialize(Configuration configuration) {
        AffirmPlugins.initialize(configuration);
    }

    public static void setPublicKeyAndMerchantName(String publicKey, String merchantName) {
        AffirmPlugins.get().setPublicKeyAndMerchantName(publicKey, merchantName);
    }

    /**
     * Returns the request for the promotion message of the amount in [promoRequestData]; nothing is
     * fetched until its create() is called, and the callback is answered on the main thread.
     */
    public static AffirmRequest fetchPromotion(PromoRequestData promoRequestData, float textSize,
            Context context, PromotionCallback callback) {
        return new PromotionRequest(callback);
    }

    /** Opens the promotion's prequalification flow, which the financing service would serve. */
    public static void onPromotionClick(Activity activity, PromoRequestData promoRequestData,
            boolean showPrequal) {
    }

    /**
     * Opens the checkout of [checkout], which the financing service would serve; it is not on this
     * machine, so nothing opens and no checkout token comes back.
     */
    public static void startCheckout(Activity activity, Checkout checkout, boolean useVCN) {
    }

    public static final class Configuration {
        final String publicKey;
        final String merchantName;
        final Environment environment;
        final String receiveReasonCodes;
        final Location location;

        private Configuration(Builder builder) {
            publicKey = builder.publicKey;
            merchantName = builder.merchantName;
            environment = builder.environment;
            receiveReasonCodes = builder.receiveReasonCodes;
            location = builder.location;
        }

        public static final class Builder {
            private final String publicKey;
            private String merchantName;
            private Environment environment = Environment.PRODUCTION;
            private String receiveReasonCodes;
            private Location location = Location.US;

            public Builder(String publicKey) {
                this.publicKey = publicKey;
            }

            public Builder setEnvironment(Environment environment) {
                this.environment = environment;
                return this;
            }

            public Builder setMerchantName(String merchantName) {
                this.merchantName = merchantName;
                return this;
            }

            public Builder setReceiveReasonCodes(String receiveReasonCodes) {
                this.receiveReasonCodes = receiveReasonCodes;
                return this;
            }

            public Builder setLocation(Location location) {
                this.location = location;
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }

    /** The amount a promotion message is for, where it is shown and how the logo is drawn. */
    public static final class PromoRequestData {
        final BigDecimal amount;
        final boolean showCta;
        final PromoPageType pageType;
        final AffirmLogoType logoType;

        private PromoRequestData(Builder builder) {
            amount = builder.amount;
            showCta = builder.showCta;
            pageType = builder.pageType;
            logoType = builder.logoType;
        }

        public static final class Builder {
            private final BigDecimal amount;
            private final boolean showCta;
            private PromoPageType pageType;
            private AffirmLogoType logoType;

            public Builder(BigDecimal amount, boolean showCta) {
                this.amount = amount;
                this.showCta = showCta;
            }

            public Builder setPageType(PromoPageType pageType) {
                this.pageType = pageType;
                return this;
            }

            public Builder setAffirmLogoType(AffirmLogoType logoType) {
                this.logoType = logoType;
                return this;
            }

            public PromoRequestData build() {
                return new PromoRequestData(this);
            }
        }
    }
}

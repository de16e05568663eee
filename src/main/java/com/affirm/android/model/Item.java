/*
 * Describes one checkout line. builder() starts a Builder, the setters store values and return it
 * for chaining, and build() passes the builder to the private constructor, which copies each
 * field.
 */
package com.affirm.android.model;

import java.math.BigDecimal;

/** One line of a checkout. */
public final class Item {
    private final String displayName;
    private final String sku;
    /**
     * A primitive int, so an unset quantity reads as 0 rather than null; no range is checked, so 0
     * or negative values pass through.
     */
    private final int qty;
    /**
     * Null when setUnitPrice was never called.
     */
    private final BigDecimal unitPrice;
    private final String url;
    private final String imageUrl;

    private Item(Builder builder) {
        displayName = builder.displayName;
        sku = builder.sku;
        qty = builder.qty;
        unitPrice = builder.unitPrice;
        url = builder.url;
        imageUrl = builder.imageUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String displayName;
        private String sku;
        private int qty;
        private BigDecimal unitPrice;
        private String url;
        private String imageUrl;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setQty(int qty) {
            this.qty = qty;
            return this;
        }

        public Builder setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Each call yields a separate Item from the builder's current values.
         */
        public Item build() {
            return new Item(this);
        }
    }
}

/*
 * Collects an order into a Checkout whose fields are fixed once built. builder() starts a Builder,
 * and each setter stores one value and returns the same builder so calls chain. build() hands the
 * builder to the private constructor, which copies every field across. Nothing is validated, so
 * any value left unset stays null, except currency, which starts as USD.
 */
package com.affirm.android.model;

import java.math.BigDecimal;
import java.util.Map;

/** An order to be paid through the financing service. */
public final class Checkout {
    private final String orderId;
    /**
     * Lines of the order keyed by string; the map reference is taken as given, so a caller's later
     * changes to it show in the built Checkout.
     */
    private final Map<String, Item> items;
    private final Billing billing;
    private final Shipping shipping;
    private final Boolean sendShippingAddresses;
    /**
     * Amounts are BigDecimal so decimal values stay exact; no scale or sign is enforced.
     */
    private final BigDecimal shippingAmount;
    private final BigDecimal taxAmount;
    private final BigDecimal total;
    private final Currency currency;
    private final String financingProgram;
    private final Map<String, String> metadata;

    /**
     * Private, so build() is the only way in; it reads the builder's fields as they are at that
     * moment.
     */
    private Checkout(Builder builder) {
        orderId = builder.orderId;
        items = builder.items;
        billing = builder.billing;
        shipping = builder.shipping;
        sendShippingAddresses = builder.sendShippingAddresses;
        shippingAmount = builder.shippingAmount;
        taxAmount = builder.taxAmount;
        total = builder.total;
        currency = builder.currency;
        financingProgram = builder.financingProgram;
        metadata = builder.metadata;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String orderId;
        private Map<String, Item> items;
        private Billing billing;
        private Shipping shipping;
        private Boolean sendShippingAddresses;
        private BigDecimal shippingAmount;
        private BigDecimal taxAmount;
        private BigDecimal total;
        /**
         * USD is the only Currency constant, so a checkout built without setCurrency still has
         * one; setCurrency(null) replaces it with null.
         */
        private Currency currency = Currency.USD;
        private String financingProgram;
        private Map<String, String> metadata;

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setItems(Map<String, Item> items) {
            this.items = items;
            return this;
        }

        public Builder setBilling(Billing billing) {
            this.billing = billing;
            return this;
        }

        public Builder setShipping(Shipping shipping) {
            this.shipping = shipping;
            return this;
        }

        public Builder setSendShippingAddresses(Boolean sendShippingAddresses) {
            this.sendShippingAddresses = sendShippingAddresses;
            return this;
        }

        public Builder setShippingAmount(BigDecimal shippingAmount) {
            this.shippingAmount = shippingAmount;
            return this;
        }

        public Builder setTaxAmount(BigDecimal taxAmount) {
            this.taxAmount = taxAmount;
            return this;
        }

        public Builder setTotal(BigDecimal total) {
            this.total = total;
            return this;
        }

        public Builder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public Builder setFinancingProgram(String financingProgram) {
            this.financingProgram = financingProgram;
            return this;
        }

        public Builder setMetadata(Map<String, String> metadata) {
            this.metadata = metadata;
            return this;
        }

        /**
         * Each call makes a new Checkout from the current values, so one builder can yield several
         * that share the same items and metadata maps.
         */
        public Checkout build() {
            return new Checkout(this);
        }
    }
}

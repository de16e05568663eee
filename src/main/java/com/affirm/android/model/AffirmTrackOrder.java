/*
 * Declares the values of a tracked order as abstract accessors, with an abstract builder whose
 * setters return the builder for chaining and whose build produces the order. No storage is here,
 * so subclasses supply the fields and implement both sides.
 */
package com.affirm.android.model;

/** An order reported to the financing service after a purchase. */
public abstract class AffirmTrackOrder {
    public abstract String storeName();

    public abstract String orderId();

    public abstract String paymentMethod();

    public abstract String checkoutId();

    public abstract String coupon();

    public abstract Currency currency();

    /**
     * Amounts are boxed Integers, so unlike int they can be null.
     */
    public abstract Integer discount();

    public abstract Integer revenue();

    public abstract Integer shipping();

    public abstract String shippingMethod();

    public abstract Integer tax();

    public abstract Integer total();

    /**
     * Each setter returns a Builder, so the calls can be chained before build.
     */
    public abstract static class Builder {
        public abstract Builder setStoreName(String storeName);

        public abstract Builder setOrderId(String orderId);

        public abstract Builder setPaymentMethod(String paymentMethod);

        public abstract Builder setCheckoutId(String checkoutId);

        public abstract Builder setCoupon(String coupon);

        public abstract Builder setCurrency(Currency currency);

        public abstract Builder setDiscount(Integer discount);

        public abstract Builder setRevenue(Integer revenue);

        public abstract Builder setShipping(Integer shipping);

        public abstract Builder setShippingMethod(String shippingMethod);

        public abstract Builder setTax(Integer tax);

        public abstract Builder setTotal(Integer total);

        public abstract AffirmTrackOrder build();
    }
}

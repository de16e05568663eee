/*
 * Declares one product of a tracked order as eight abstract accessors, paired with an abstract
 * Builder whose setters each return the builder so calls chain, ending in build().
 */
package com.affirm.android.model;

/** A product of a tracked order. */
public abstract class AffirmTrackProduct {
    public abstract String productId();

    public abstract String brand();

    public abstract String category();

    public abstract String coupon();

    public abstract String name();

    /**
     * Price and quantity are boxed Integer, so a value may be null rather than zero.
     */
    public abstract Integer price();

    public abstract Integer quantity();

    public abstract String variant();

    public abstract static class Builder {
        public abstract Builder setProductId(String productId);

        public abstract Builder setBrand(String brand);

        public abstract Builder setCategory(String category);

        public abstract Builder setCoupon(String coupon);

        public abstract Builder setName(String name);

        public abstract Builder setPrice(Integer price);

        public abstract Builder setQuantity(Integer quantity);

        public abstract Builder setVariant(String variant);

        public abstract AffirmTrackProduct build();
    }
}

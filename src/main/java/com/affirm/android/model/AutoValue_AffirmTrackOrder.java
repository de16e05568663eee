/*
 * Final class whose package-private constructor takes twelve order values and hands them
 * unchanged, in the same order, to the $$AutoValue_AffirmTrackOrder constructor.
 */
package com.affirm.android.model;

final class AutoValue_AffirmTrackOrder extends $$AutoValue_AffirmTrackOrder {
  AutoValue_AffirmTrackOrder(String storeName, String orderId, String paymentMethod, String checkoutId, String coupon, Currency currency, Integer discount, Integer revenue, Integer shipping, String shippingMethod, Integer tax, Integer total) {
    super(storeName, orderId, paymentMethod, checkoutId, coupon, currency, discount, revenue, shipping, shippingMethod, tax, total);
  }
}

/*
 * Final class whose package-private constructor passes its eight product values, in order, to
 * $$AutoValue_AffirmTrackProduct.
 */
package com.affirm.android.model;

final class AutoValue_AffirmTrackProduct extends $$AutoValue_AffirmTrackProduct {
  AutoValue_AffirmTrackProduct(String productId, String brand, String category, String coupon, String name, Integer price, Integer quantity, String variant) {
    super(productId, brand, category, coupon, name, price, quantity, variant);
  }
}

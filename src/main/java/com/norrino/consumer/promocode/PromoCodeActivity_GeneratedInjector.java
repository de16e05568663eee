/*
 * Declares the single hook through which the Dagger component injects members into a
 * PromoCodeActivity.
 */
package com.norrino.consumer.promocode;

public interface PromoCodeActivity_GeneratedInjector {
  void injectPromoCodeActivity(PromoCodeActivity promoCodeActivity);
}

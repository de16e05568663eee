/*
 * Declares the call a component uses to inject an AffirmPromoMessage.
 */
package com.norrino.consumer.payapro.view;

public interface AffirmPromoMessage_GeneratedInjector {
  void injectAffirmPromoMessage(AffirmPromoMessage affirmPromoMessage);
}

/*
 * Declares the single hook that fills a ConsumerMessageThreadActivity's injected fields.
 */
package com.norrino.consumer.messaging.v2.ui;

public interface ConsumerMessageThreadActivity_GeneratedInjector {
  void injectConsumerMessageThreadActivity(ConsumerMessageThreadActivity consumerMessageThreadActivity) ;
}

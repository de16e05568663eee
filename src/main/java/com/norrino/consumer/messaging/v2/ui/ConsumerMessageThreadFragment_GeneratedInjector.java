/*
 * Declares the single hook that fills a ConsumerMessageThreadFragment's injected fields.
 */
package com.norrino.consumer.messaging.v2.ui;

public interface ConsumerMessageThreadFragment_GeneratedInjector {
    void injectConsumerMessageThreadFragment(ConsumerMessageThreadFragment consumerMessageThreadFragment);
}

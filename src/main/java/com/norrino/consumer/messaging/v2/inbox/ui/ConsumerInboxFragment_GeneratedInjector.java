/*
 * Declares one method that receives a ConsumerInboxFragment whose members are to be injected.
 */
package com.norrino.consumer.messaging.v2.inbox.ui;

public interface ConsumerInboxFragment_GeneratedInjector {
  void injectConsumerInboxFragment(ConsumerInboxFragment consumerInboxFragment);
}

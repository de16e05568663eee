/*
 * Declares the one method a component calls to inject a ConsumerTestSettingsActivity.
 */
package com.norrino.consumer.testsettings;

public interface ConsumerTestSettingsActivity_GeneratedInjector {
  void injectConsumerTestSettingsActivity(ConsumerTestSettingsActivity consumerTestSettingsActivity);
}

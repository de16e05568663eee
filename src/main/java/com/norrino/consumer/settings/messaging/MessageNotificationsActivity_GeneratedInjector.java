/*
 * Declares the single method a component calls to inject dependencies into
 * MessageNotificationsActivity.
 */
package com.norrino.consumer.settings.messaging;

public interface MessageNotificationsActivity_GeneratedInjector {
  void injectMessageNotificationsActivity(MessageNotificationsActivity messageNotificationsActivity);
}

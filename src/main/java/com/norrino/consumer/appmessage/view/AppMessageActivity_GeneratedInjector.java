/*
 * Declares the Hilt component method that performs member injection into AppMessageActivity.
 */
package com.norrino.consumer.appmessage.view;

public interface AppMessageActivity_GeneratedInjector {
  void injectAppMessageActivity(AppMessageActivity appMessageActivity);
}

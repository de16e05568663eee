/*
 * Declares the Hilt component method that performs member injection into AngiKeyActivity.
 */
package com.norrino.consumer.angikey;

public interface AngiKeyActivity_GeneratedInjector {
  void injectAngiKeyActivity(AngiKeyActivity angiKeyActivity);
}

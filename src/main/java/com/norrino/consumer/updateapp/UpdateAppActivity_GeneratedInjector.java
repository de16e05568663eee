/*
 * Declares the single method that injects fields into an UpdateAppActivity.
 */
package com.norrino.consumer.updateapp;

public interface UpdateAppActivity_GeneratedInjector {
  void injectUpdateAppActivity(UpdateAppActivity updateAppActivity);
}

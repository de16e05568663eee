/*
 * Declares the single method that injects fields into a GCMInfoActivity.
 */
package com.norrino.consumer.testsettings.gcm;

public interface GCMInfoActivity_GeneratedInjector {
  void injectGCMInfoActivity(GCMInfoActivity gCMInfoActivity);
}

/*
 * Lets a Dagger component inject fields into a DeepLinkHomeLauncherActivity.
 */
package com.norrino.consumer.submitpath.homedeeplink;

public interface DeepLinkHomeLauncherActivity_GeneratedInjector {
  void injectDeepLinkHomeLauncherActivity(
      DeepLinkHomeLauncherActivity deepLinkHomeLauncherActivity);
}

/*
 * Declares the hook through which a dependency component injects
 * CostGuideDeepLinkLauncherActivity's fields.
 */
package com.norrino.consumer.costguide;

public interface CostGuideDeepLinkLauncherActivity_GeneratedInjector {
  void injectCostGuideDeepLinkLauncherActivity(CostGuideDeepLinkLauncherActivity costGuideDeepLinkLauncherActivity);
}

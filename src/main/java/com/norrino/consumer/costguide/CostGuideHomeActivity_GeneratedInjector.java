/*
 * Declares the hook through which a dependency component injects CostGuideHomeActivity's fields.
 */
package com.norrino.consumer.costguide;

public interface CostGuideHomeActivity_GeneratedInjector {
  void injectCostGuideHomeActivity(CostGuideHomeActivity costGuideHomeActivity);
}

/*
 * Declares the one method that injects a CostGuideProjectActivity's fields.
 */
package com.norrino.consumer.costguide.view;

public interface CostGuideProjectActivity_GeneratedInjector {
  void injectCostGuideProjectActivity(CostGuideProjectActivity costGuideProjectActivity);
}

/*
 * Declares one method that a component implements to fill a SeasonalRemindersActivity's injected
 * fields.
 */
package com.norrino.consumer.seasonalreminders;

public interface SeasonalRemindersActivity_GeneratedInjector {
  void injectSeasonalRemindersActivity(SeasonalRemindersActivity activity);
}

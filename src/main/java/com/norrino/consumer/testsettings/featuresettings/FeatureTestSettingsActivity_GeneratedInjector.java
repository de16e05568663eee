/*
 * Declares the one method a component calls to inject a FeatureTestSettingsActivity.
 */
package com.norrino.consumer.testsettings.featuresettings;

public interface FeatureTestSettingsActivity_GeneratedInjector {
  void injectFeatureTestSettingsActivity(FeatureTestSettingsActivity featureTestSettingsActivity);
}

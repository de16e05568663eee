/*
 * Declares the method a component implements to inject a NewProjectNavigationActivity.
 */
package com.norrino.consumer.submitpath.newproject;

public interface NewProjectNavigationActivity_GeneratedInjector {
  void injectNewProjectNavigationActivity(
      NewProjectNavigationActivity newProjectNavigationActivity);
}

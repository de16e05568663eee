/*
 * Declares the method a component implements to inject a NewProjectSubmitFragment.
 */
package com.norrino.consumer.submitpath.newproject;

public interface NewProjectSubmitFragment_GeneratedInjector {
  void injectNewProjectSubmitFragment(NewProjectSubmitFragment newProjectSubmitFragment);
}

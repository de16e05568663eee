/*
 * Declares one method that injects dependencies into a given ProjectDetailsWebFragment instance.
 */
package com.norrino.consumer.projectdetails.ui;

public interface ProjectDetailsWebFragment_GeneratedInjector {
  void injectProjectDetailsWebFragment(ProjectDetailsWebFragment projectDetailsWebFragment);
}

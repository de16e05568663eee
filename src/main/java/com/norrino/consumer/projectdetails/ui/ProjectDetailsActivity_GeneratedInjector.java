/*
 * Declares the method that injects dependencies into a ProjectDetailsActivity.
 */
package com.norrino.consumer.projectdetails.ui;

public interface ProjectDetailsActivity_GeneratedInjector {
  void injectProjectDetailsActivity(ProjectDetailsActivity projectDetailsActivity);
}

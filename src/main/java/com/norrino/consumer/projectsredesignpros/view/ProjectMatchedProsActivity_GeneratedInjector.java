/*
 * Declares the single hook through which the Dagger component injects members into a
 * ProjectMatchedProsActivity.
 */
package com.norrino.consumer.projectsredesignpros.view;

public interface ProjectMatchedProsActivity_GeneratedInjector {
  void injectProjectMatchedProsActivity(ProjectMatchedProsActivity projectMatchedProsActivity);
}

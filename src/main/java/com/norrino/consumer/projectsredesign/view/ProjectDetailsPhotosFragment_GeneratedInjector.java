/*
 * Declares the component call that fills a ProjectDetailsPhotosFragment's injected fields.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsPhotosFragment_GeneratedInjector {
  void injectProjectDetailsPhotosFragment(ProjectDetailsPhotosFragment projectDetailsPhotosFragment);
}

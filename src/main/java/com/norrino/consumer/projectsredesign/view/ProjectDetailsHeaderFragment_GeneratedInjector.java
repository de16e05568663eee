/*
 * Declares the component call that fills a ProjectDetailsHeaderFragment's injected fields.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsHeaderFragment_GeneratedInjector {
  void injectProjectDetailsHeaderFragment(
      ProjectDetailsHeaderFragment projectDetailsHeaderFragment);
}

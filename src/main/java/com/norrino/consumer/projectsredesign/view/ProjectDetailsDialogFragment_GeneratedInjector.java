/*
 * Declares the component call that fills a ProjectDetailsDialogFragment's injected fields.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsDialogFragment_GeneratedInjector {
  void injectProjectDetailsDialogFragment(
      ProjectDetailsDialogFragment projectDetailsDialogFragment);
}

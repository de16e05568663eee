/*
 * Declares the component call that fills a ProjectDetailsFooterFragment's injected fields.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsFooterFragment_GeneratedInjector {
  void injectProjectDetailsFooterFragment(
      ProjectDetailsFooterFragment projectDetailsFooterFragment);
}

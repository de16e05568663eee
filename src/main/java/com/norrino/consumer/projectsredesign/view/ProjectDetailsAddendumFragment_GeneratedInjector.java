/*
 * Declares the component call that fills a ProjectDetailsAddendumFragment's injected fields.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsAddendumFragment_GeneratedInjector {
  void injectProjectDetailsAddendumFragment(
      ProjectDetailsAddendumFragment projectDetailsAddendumFragment);
}

/*
 * Declares the component call that fills a ProjectDetailsNotesFragment's injected fields.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsNotesFragment_GeneratedInjector {
  void injectProjectDetailsNotesFragment(ProjectDetailsNotesFragment projectDetailsNotesFragment);
}

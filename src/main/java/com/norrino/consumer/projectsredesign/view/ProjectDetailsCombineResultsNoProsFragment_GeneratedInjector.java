/*
 * Declares the component call that fills the injected fields of a
 * ProjectDetailsCombineResultsNoProsFragment.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsCombineResultsNoProsFragment_GeneratedInjector {
  void injectProjectDetailsCombineResultsNoProsFragment(
      ProjectDetailsCombineResultsNoProsFragment projectDetailsCombineResultsNoProsFragment);
}

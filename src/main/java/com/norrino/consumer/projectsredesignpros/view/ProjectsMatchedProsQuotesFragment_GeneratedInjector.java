/*
 * Declares the single hook through which the Dagger component injects members into a
 * ProjectsMatchedProsQuotesFragment.
 */
package com.norrino.consumer.projectsredesignpros.view;

public interface ProjectsMatchedProsQuotesFragment_GeneratedInjector {
  void injectProjectsMatchedProsQuotesFragment(ProjectsMatchedProsQuotesFragment projectsMatchedProsQuotesFragment);
}

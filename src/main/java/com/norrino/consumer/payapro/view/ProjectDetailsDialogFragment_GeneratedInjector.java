/*
 * Declares the single method used to inject members into a ProjectDetailsDialogFragment.
 */
package com.norrino.consumer.payapro.view;

public interface ProjectDetailsDialogFragment_GeneratedInjector {
  void injectProjectDetailsDialogFragment(ProjectDetailsDialogFragment projectDetailsDialogFragment);
}

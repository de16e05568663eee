/*
 * Declares the component call that fills the injected fields of a ProjectDetailsPaymentFragment.
 */
package com.norrino.consumer.projectsredesign.view;

public interface ProjectDetailsPaymentFragment_GeneratedInjector {
  void injectProjectDetailsPaymentFragment(
      ProjectDetailsPaymentFragment projectDetailsPaymentFragment);
}

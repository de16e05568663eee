/*
 * Declares the one call a component offers to fill the injected fields of a
 * BaseProjectDetailsOverlayFragment.
 */
package com.norrino.consumer.projectsredesign.view;

public interface BaseProjectDetailsOverlayFragment_GeneratedInjector {
  void injectBaseProjectDetailsOverlayFragment(BaseProjectDetailsOverlayFragment baseProjectDetailsOverlayFragment);
}

/*
 * Lets a component fill a HelpCenterOverlayFragment's injected fields in one call.
 */
package com.norrino.consumer.projectsredesign.view;

public interface HelpCenterOverlayFragment_GeneratedInjector {
  void injectHelpCenterOverlayFragment(HelpCenterOverlayFragment helpCenterOverlayFragment);
}

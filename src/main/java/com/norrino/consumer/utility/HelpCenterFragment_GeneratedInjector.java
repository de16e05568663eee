/*
 * Declares the single method that injects fields into a HelpCenterFragment.
 */
package com.norrino.consumer.utility;

public interface HelpCenterFragment_GeneratedInjector {
  void injectHelpCenterFragment(HelpCenterFragment helpCenterFragment);
}

/*
 * Declares one method a component implements to inject a ScrollyInterviewFragment.
 */
package com.norrino.consumer.submitpath.scrolly;

public interface ScrollyInterviewFragment_GeneratedInjector {
  void injectScrollyInterviewFragment(ScrollyInterviewFragment scrollyInterviewFragment);
}

/*
 * Declares the method that injects an ExitScreenFragment's dependencies.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay;

public interface ExitScreenFragment_GeneratedInjector {
  void injectExitScreenFragment(ExitScreenFragment exitScreenFragment);
}

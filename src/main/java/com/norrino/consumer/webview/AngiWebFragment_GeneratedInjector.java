/*
 * Declares the injection entry point for an AngiWebFragment instance.
 */
package com.norrino.consumer.webview;

public interface AngiWebFragment_GeneratedInjector {
  void injectAngiWebFragment(AngiWebFragment angiWebFragment);
}

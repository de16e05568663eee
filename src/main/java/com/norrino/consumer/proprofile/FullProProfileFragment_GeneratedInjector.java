/*
 * Declares the single method through which a fragment receives its injected fields.
 */
package com.norrino.consumer.proprofile;

public interface FullProProfileFragment_GeneratedInjector {
  void injectFullProProfileFragment(FullProProfileFragment fullProProfileFragment);
}

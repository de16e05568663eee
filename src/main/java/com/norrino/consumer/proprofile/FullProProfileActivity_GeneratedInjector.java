/*
 * Declares the single method through which an activity receives its injected fields.
 */
package com.norrino.consumer.proprofile;

public interface FullProProfileActivity_GeneratedInjector {
  void injectFullProProfileActivity(FullProProfileActivity fullProProfileActivity);
}

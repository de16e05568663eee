/*
 * Declares the component hook that fills a PacifierFragment's injected fields.
 */
package com.norrino.consumer.submitpath.fragments.pacifier;

public interface PacifierFragment_GeneratedInjector {
  void injectPacifierFragment(PacifierFragment pacifierFragment);
}

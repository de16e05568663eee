/*
 * Declares the Hilt component method that performs member injection into
 * AngiKeyPersonalDetailsFragment.
 */
package com.norrino.consumer.angikey;

public interface AngiKeyPersonalDetailsFragment_GeneratedInjector {
  void injectAngiKeyPersonalDetailsFragment(
      AngiKeyPersonalDetailsFragment angiKeyPersonalDetailsFragment);
}

package com.norrino.consumer;

/**
 * Injects the fields of a NorriNoEULA instance.
 */
public interface NorriNoEULA_GeneratedInjector {
  void injectNorriNoEULA(NorriNoEULA norriNoEULA);
}

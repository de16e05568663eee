package com.norrino.consumer.submitpath.matchedresults.tinderlist;

/**
 * The dependency component implements this to fill the fragment's injected members.
 */
public interface TinderListFragment_GeneratedInjector {
  /** Injects dependencies into the given Fragment instance. */
  void injectTinderListFragment(TinderListFragment tinderListFragment);
}

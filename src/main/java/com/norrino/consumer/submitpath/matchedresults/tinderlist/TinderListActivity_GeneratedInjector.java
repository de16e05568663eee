package com.norrino.consumer.submitpath.matchedresults.tinderlist;

/**
 * The dependency component implements this to fill the activity's injected members.
 */
public interface TinderListActivity_GeneratedInjector {
  /** Injects dependencies into the given Activity instance. */
  void injectTinderListActivity(TinderListActivity tinderListActivity);
}

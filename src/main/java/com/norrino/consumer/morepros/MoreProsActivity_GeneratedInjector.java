/*
 * Declares one method that takes a MoreProsActivity instance to inject into.
 */
package com.norrino.consumer.morepros;

public interface MoreProsActivity_GeneratedInjector {
  void injectMoreProsActivity(MoreProsActivity moreProsActivity);
}

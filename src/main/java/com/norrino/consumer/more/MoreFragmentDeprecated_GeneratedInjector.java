/*
 * Declares the single method through which a MoreFragmentDeprecated instance receives its injected
 * members.
 */
package com.norrino.consumer.more;

public interface MoreFragmentDeprecated_GeneratedInjector {
  void injectMoreFragmentDeprecated(MoreFragmentDeprecated moreFragmentDeprecated);
}

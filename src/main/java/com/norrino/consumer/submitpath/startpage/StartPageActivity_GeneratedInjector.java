/*
 * Declares the one method that takes a StartPageActivity so that its dependencies can be injected
 * into it.
 */
package com.norrino.consumer.submitpath.startpage;

public interface StartPageActivity_GeneratedInjector {
  void injectStartPageActivity(StartPageActivity startPageActivity);
}

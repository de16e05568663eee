/*
 * Declares the single method that injects fields into a SessionInfoActivity.
 */
package com.norrino.consumer.testsettings.session;

public interface SessionInfoActivity_GeneratedInjector {
  void injectSessionInfoActivity(SessionInfoActivity sessionInfoActivity);
}

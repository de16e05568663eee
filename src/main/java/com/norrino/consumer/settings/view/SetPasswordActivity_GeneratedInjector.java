/*
 * Declares the single method a component calls to inject dependencies into SetPasswordActivity.
 */
package com.norrino.consumer.settings.view;

public interface SetPasswordActivity_GeneratedInjector {
  void injectSetPasswordActivity(SetPasswordActivity setPasswordActivity);
}

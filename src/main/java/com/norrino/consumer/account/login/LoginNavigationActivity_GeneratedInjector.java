/*
 * Declares the method a Dagger component implements to fill LoginNavigationActivity's injected
 * fields.
 */
package com.norrino.consumer.account.login;

public interface LoginNavigationActivity_GeneratedInjector {
  void injectLoginNavigationActivity(LoginNavigationActivity loginNavigationActivity);
}

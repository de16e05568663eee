package com.norrino.consumer.account.login.view;

/**
 * Declares the method a Dagger component implements to inject LoginMethodFragment's fields.
 */
public interface LoginMethodFragment_GeneratedInjector {
  void injectLoginMethodFragment(LoginMethodFragment loginMethodFragment);
}

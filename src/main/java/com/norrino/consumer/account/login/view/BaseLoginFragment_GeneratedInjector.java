package com.norrino.consumer.account.login.view;

/**
 * Declares the method a Dagger component implements to inject BaseLoginFragment's fields.
 */
public interface BaseLoginFragment_GeneratedInjector {
  void injectBaseLoginFragment(BaseLoginFragment baseLoginFragment);
}

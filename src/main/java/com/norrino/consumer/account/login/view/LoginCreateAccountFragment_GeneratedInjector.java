package com.norrino.consumer.account.login.view;

/**
 * Declares the method a Dagger component implements to inject LoginCreateAccountFragment's fields.
 */
public interface LoginCreateAccountFragment_GeneratedInjector {
  void injectLoginCreateAccountFragment(LoginCreateAccountFragment loginCreateAccountFragment);
}

/*
 * Declares the hook that injects dependencies into a LoginWebViewFragment.
 */
package com.norrino.consumer.account.login;

public interface LoginWebViewFragment_GeneratedInjector {
  void injectLoginWebViewFragment(LoginWebViewFragment loginWebViewFragment);
}

/*
 * Declares the one method that injects dependencies into a WelcomeBackSignInFragment.
 */
package com.norrino.consumer.account.login.view;

public interface WelcomeBackSignInFragment_GeneratedInjector {
  void injectWelcomeBackSignInFragment(WelcomeBackSignInFragment welcomeBackSignInFragment);
}

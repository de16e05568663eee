/*
 * Declares the single method through which an AccountManagementWebFragment instance receives its
 * injected members.
 */
package com.norrino.consumer.more;

public interface AccountManagementWebFragment_GeneratedInjector {
  void injectAccountManagementWebFragment(AccountManagementWebFragment accountManagementWebFragment);
}

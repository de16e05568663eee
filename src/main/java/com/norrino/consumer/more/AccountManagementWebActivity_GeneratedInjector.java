/*
 * Declares the single method through which an AccountManagementWebActivity instance receives its
 * injected members.
 */
package com.norrino.consumer.more;

public interface AccountManagementWebActivity_GeneratedInjector {
  void injectAccountManagementWebActivity(AccountManagementWebActivity accountManagementWebActivity);
}

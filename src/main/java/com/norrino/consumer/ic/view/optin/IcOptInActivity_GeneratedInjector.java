/*
 * Declares one method taking an IcOptInActivity to receive its injected dependencies.
 */
package com.norrino.consumer.ic.view.optin;

public interface IcOptInActivity_GeneratedInjector {
  void injectIcOptInActivity(IcOptInActivity icOptInActivity);
}

/*
 * Declares the method a Dagger component implements to inject IcOptInFragment.
 */
package com.norrino.consumer.ic.redone;

public interface IcOptInFragment_GeneratedInjector {
  void injectIcOptInFragment(IcOptInFragment icOptInFragment);
}

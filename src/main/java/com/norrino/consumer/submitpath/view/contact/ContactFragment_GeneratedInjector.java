/*
 * Declares the method a component calls to fill a ContactFragment's injected fields.
 */
package com.norrino.consumer.submitpath.view.contact;

public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}

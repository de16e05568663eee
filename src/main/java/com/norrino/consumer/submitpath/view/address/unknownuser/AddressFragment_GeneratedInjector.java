/*
 * Declares the method a component implements to fill an AddressFragment's injected fields.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser;

public interface AddressFragment_GeneratedInjector {
  void injectAddressFragment(AddressFragment addressFragment);
}

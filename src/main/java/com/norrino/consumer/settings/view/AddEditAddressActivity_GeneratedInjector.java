/*
 * Declares the single method a component calls to inject dependencies into AddEditAddressActivity.
 */
package com.norrino.consumer.settings.view;

public interface AddEditAddressActivity_GeneratedInjector {
  void injectAddEditAddressActivity(AddEditAddressActivity addEditAddressActivity);
}

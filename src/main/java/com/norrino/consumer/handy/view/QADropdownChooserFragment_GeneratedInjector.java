/*
 * Declares the one hook through which a QADropdownChooserFragment gets its dependencies.
 */
package com.norrino.consumer.handy.view;

public interface QADropdownChooserFragment_GeneratedInjector {
  void injectQADropdownChooserFragment(QADropdownChooserFragment qADropdownChooserFragment);
}

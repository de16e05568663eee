/*
 * Declares the hook a component calls to inject a ZipCodeAnswerFragment's members.
 */
package com.norrino.consumer.submitpath.view.interview;

public interface ZipCodeAnswerFragment_GeneratedInjector {
  void injectZipCodeAnswerFragment(ZipCodeAnswerFragment zipCodeAnswerFragment);
}

/*
 * Declares the hook a component calls to inject a ZipEntryFragment's members.
 */
package com.norrino.consumer.submitpath.view.zipentry;

public interface ZipEntryFragment_GeneratedInjector {
  void injectZipEntryFragment(ZipEntryFragment zipEntryFragment);
}

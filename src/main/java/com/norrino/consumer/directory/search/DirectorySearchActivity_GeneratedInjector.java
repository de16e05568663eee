/*
 * Hook through which Hilt injects fields into a DirectorySearchActivity.
 */
package com.norrino.consumer.directory.search;

public interface DirectorySearchActivity_GeneratedInjector {
  void injectDirectorySearchActivity(DirectorySearchActivity directorySearchActivity);
}

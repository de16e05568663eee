package com.norrino.consumer.directory;

/**
 * Lets the injection graph supply the dependencies of a directory list fragment.
 */
public interface DirectoryListFragment_GeneratedInjector {
  void injectDirectoryListFragment(DirectoryListFragment directoryListFragment);
}

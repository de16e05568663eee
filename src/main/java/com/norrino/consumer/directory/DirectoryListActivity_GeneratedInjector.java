package com.norrino.consumer.directory;

/**
 * Lets the injection graph supply the dependencies of a directory list activity.
 */
public interface DirectoryListActivity_GeneratedInjector {
  void injectDirectoryListActivity(DirectoryListActivity directoryListActivity);
}

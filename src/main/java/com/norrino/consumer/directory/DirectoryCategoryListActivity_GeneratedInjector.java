/*
 * Lets the injection graph supply the dependencies of a category list activity.
 */
package com.norrino.consumer.directory;

public interface DirectoryCategoryListActivity_GeneratedInjector {
  void injectDirectoryCategoryListActivity(DirectoryCategoryListActivity directoryCategoryListActivity);
}

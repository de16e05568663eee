/*
 * Declares the one method that takes a CategorySearchActivity so that its dependencies can be
 * injected into it.
 */
package com.norrino.consumer.submitpath.search;

public interface CategorySearchActivity_GeneratedInjector {
  void injectCategorySearchActivity(CategorySearchActivity categorySearchActivity);
}

/*
 * Declares the one method that takes a CategorySearchFragment so that its dependencies can be
 * injected into it.
 */
package com.norrino.consumer.submitpath.search.fragment;

public interface CategorySearchFragment_GeneratedInjector {
  void injectCategorySearchFragment(CategorySearchFragment categorySearchFragment);
}

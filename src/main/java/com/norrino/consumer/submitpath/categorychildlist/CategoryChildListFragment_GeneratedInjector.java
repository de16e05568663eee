/*
 * Injector contract with a single method that injects dependencies into a
 * CategoryChildListFragment.
 */
package com.norrino.consumer.submitpath.categorychildlist;

public interface CategoryChildListFragment_GeneratedInjector {
  void injectCategoryChildListFragment(CategoryChildListFragment categoryChildListFragment);
}

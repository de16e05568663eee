/*
 * Declares the one hook through which a HomeFragment gets its dependencies.
 */
package com.norrino.consumer.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

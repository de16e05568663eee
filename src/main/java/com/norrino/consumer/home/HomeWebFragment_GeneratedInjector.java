package com.norrino.consumer.home;

/**
 * Declares the single hook through which a component injects dependencies into a HomeWebFragment.
 */
public interface HomeWebFragment_GeneratedInjector {
  void injectHomeWebFragment(HomeWebFragment homeWebFragment);
}

/*
 * Declares one method that injects dependencies into a given HandyPhotosFragment.
 */
package com.norrino.consumer.handy.photos;

public interface HandyPhotosFragment_GeneratedInjector {
  void injectHandyPhotosFragment(HandyPhotosFragment handyPhotosFragment);
}

/*
 * Declares one method that injects dependencies into a given HandyPhotosChooserFragment.
 */
package com.norrino.consumer.handy.photos;

public interface HandyPhotosChooserFragment_GeneratedInjector {
  void injectHandyPhotosChooserFragment(HandyPhotosChooserFragment handyPhotosChooserFragment);
}

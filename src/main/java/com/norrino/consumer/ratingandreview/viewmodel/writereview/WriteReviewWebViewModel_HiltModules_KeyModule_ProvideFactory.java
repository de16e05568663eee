/*
 * Supplies the key module's boolean map entry through one shared factory instance whose get()
 * delegates to KeyModule.provide.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview;

import dagger.internal.Factory;

public final class WriteReviewWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WriteReviewWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WriteReviewWebViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the shared instance until create() first runs, and JVM class
   * initialization then creates it only once.
   */
  private static final class InstanceHolder {
    static final WriteReviewWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WriteReviewWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

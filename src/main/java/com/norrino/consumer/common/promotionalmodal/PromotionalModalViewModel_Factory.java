/*
 * Supplies PromotionalModalViewModel to Dagger. get delegates to newInstance, which calls the
 * no-argument constructor, so each request builds a fresh view model while the factory itself is
 * one shared instance.
 */
package com.norrino.consumer.common.promotionalmodal;

import dagger.internal.Factory;

public final class PromotionalModalViewModel_Factory implements Factory<PromotionalModalViewModel> {
  @Override
  public PromotionalModalViewModel get() {
    return newInstance();
  }

  public static PromotionalModalViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionalModalViewModel newInstance() {
    return new PromotionalModalViewModel();
  }

  /**
   * The factory is created when create first reads this holder, and JVM class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PromotionalModalViewModel_Factory INSTANCE = new PromotionalModalViewModel_Factory();
  }
}

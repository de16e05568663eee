/*
 * Supplies SeoPagesViewModel instances to Dagger: create() always returns one shared factory,
 * while get() builds a new view model on every call.
 */
package com.norrino.consumer.seo;

import dagger.internal.Factory;

public final class SeoPagesViewModel_Factory implements Factory<SeoPagesViewModel> {
  @Override
  public SeoPagesViewModel get() {
    return newInstance();
  }

  public static SeoPagesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeoPagesViewModel newInstance() {
    return new SeoPagesViewModel();
  }

  /**
   * The holder's field is created once, lazily, under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final SeoPagesViewModel_Factory INSTANCE = new SeoPagesViewModel_Factory();
  }
}

/*
 * Supplies ConsumerAppPropertyManifest objects, which need no dependencies: create returns one
 * shared factory held in a holder class that loads on first use, and every get() builds a new
 * manifest through newInstance.
 */
package com.norrino.consumer.appproperty;

import dagger.internal.Factory;

public final class ConsumerAppPropertyManifest_Factory implements Factory<ConsumerAppPropertyManifest> {
  @SuppressWarnings("unchecked")
  @Override
  public ConsumerAppPropertyManifest get() {
    return newInstance();
  }

  public static ConsumerAppPropertyManifest_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsumerAppPropertyManifest newInstance() {
    return new ConsumerAppPropertyManifest();
  }

  private static final class InstanceHolder {
    private static final ConsumerAppPropertyManifest_Factory INSTANCE = new ConsumerAppPropertyManifest_Factory();
  }
}

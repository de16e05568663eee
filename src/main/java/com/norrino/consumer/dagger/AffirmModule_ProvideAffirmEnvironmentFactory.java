/*
 * Supplies Affirm.Environment from the AffirmModule.INSTANCE singleton. Because it needs no
 * inputs, the factory holds no state, and create() always returns the one shared instance from
 * InstanceHolder.
 */
package com.norrino.consumer.dagger;

import com.affirm.android.Affirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffirmModule_ProvideAffirmEnvironmentFactory implements Factory<Affirm.Environment> {
  @Override
  public Affirm.Environment get() {
    return provideAffirmEnvironment();
  }

  public static AffirmModule_ProvideAffirmEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Affirm.Environment provideAffirmEnvironment() {
    return Preconditions.checkNotNullFromProvides(AffirmModule.INSTANCE.provideAffirmEnvironment());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE when InstanceHolder is first accessed, so creation is
   * lazy and happens once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final AffirmModule_ProvideAffirmEnvironmentFactory INSTANCE = new AffirmModule_ProvideAffirmEnvironmentFactory();
  }
}

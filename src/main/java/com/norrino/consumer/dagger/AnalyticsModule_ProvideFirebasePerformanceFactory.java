/*
 * Supplies FirebasePerformance by calling provideFirebasePerformance on the AnalyticsModule
 * instance given at construction. It needs no other dependencies, and a null result is rejected.
 */
package com.norrino.consumer.dagger;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideFirebasePerformanceFactory implements Factory<FirebasePerformance> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideFirebasePerformanceFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebasePerformance get() {
    return provideFirebasePerformance(module);
  }

  public static AnalyticsModule_ProvideFirebasePerformanceFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideFirebasePerformanceFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException.
   */
  public static FirebasePerformance provideFirebasePerformance(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebasePerformance());
  }
}

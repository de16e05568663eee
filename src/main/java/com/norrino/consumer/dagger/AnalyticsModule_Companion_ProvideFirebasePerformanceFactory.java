/*
 * Supplies FirebasePerformance by calling a newly built AnalyticsModule on every get, with no
 * caching; create hands out one shared factory, since the factory keeps no state.
 */
package com.norrino.consumer.dagger;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_Companion_ProvideFirebasePerformanceFactory implements Factory<FirebasePerformance> {
  @Override
  public FirebasePerformance get() {
    return provideFirebasePerformance();
  }

  public static AnalyticsModule_Companion_ProvideFirebasePerformanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePerformance provideFirebasePerformance() {
    // A null from the module method causes an exception here.
    return Preconditions.checkNotNullFromProvides(new AnalyticsModule().provideFirebasePerformance());
  }

  // Holder idiom: the JVM initializes this nested class on the first read of INSTANCE, so the
  // single factory is made lazily and only once.
  private static final class InstanceHolder {
    static final AnalyticsModule_Companion_ProvideFirebasePerformanceFactory INSTANCE = new AnalyticsModule_Companion_ProvideFirebasePerformanceFactory();
  }
}

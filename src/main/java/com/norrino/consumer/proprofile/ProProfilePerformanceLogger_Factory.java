/*
 * Builds performance loggers from a LoadTimeLogger and a FirebasePerformance value. The providers
 * are stored at construction, and each is asked once per get call. newInstance then passes both
 * values to the logger constructor in that order.
 */
package com.norrino.consumer.proprofile;

import com.google.firebase.perf.FirebasePerformance;
import com.norrino.consumer.utility.LoadTimeLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProProfilePerformanceLogger_Factory implements Factory<ProProfilePerformanceLogger> {
  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  public ProProfilePerformanceLogger_Factory(Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public ProProfilePerformanceLogger get() {
    // Creates a new logger on every call. Whether the two inputs are shared depends on their
    // providers' bindings, not on this factory.
    return newInstance(loadTimeLoggerProvider.get(), firebasePerformanceProvider.get());
  }

  public static ProProfilePerformanceLogger_Factory create(
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new ProProfilePerformanceLogger_Factory(loadTimeLoggerProvider, firebasePerformanceProvider);
  }

  /**
   * Direct construction for callers that already hold both values; neither is checked for null.
   */
  public static ProProfilePerformanceLogger newInstance(LoadTimeLogger loadTimeLogger,
      FirebasePerformance firebasePerformance) {
    return new ProProfilePerformanceLogger(loadTimeLogger, firebasePerformance);
  }
}

/*
 * Creates MyProjectsPerformanceLogger objects from two providers, a load-time logger and a
 * Firebase Performance instance. get() reads both providers on each call and passes the values, in
 * that order, to newInstance, which invokes the constructor.
 */
package com.norrino.consumer.myprojects.logger;

import com.google.firebase.perf.FirebasePerformance;
import com.norrino.consumer.utility.LoadTimeLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProjectsPerformanceLogger_Factory implements Factory<MyProjectsPerformanceLogger> {
  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  public MyProjectsPerformanceLogger_Factory(Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public MyProjectsPerformanceLogger get() {
    return newInstance(loadTimeLoggerProvider.get(), firebasePerformanceProvider.get());
  }

  // Equivalent to the constructor: it wraps the providers without reading them, so no dependency
  // is obtained until get() runs.
  public static MyProjectsPerformanceLogger_Factory create(
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new MyProjectsPerformanceLogger_Factory(loadTimeLoggerProvider, firebasePerformanceProvider);
  }

  // Builds a logger directly from ready instances, without going through providers.
  public static MyProjectsPerformanceLogger newInstance(LoadTimeLogger loadTimeLogger,
      FirebasePerformance firebasePerformance) {
    return new MyProjectsPerformanceLogger(loadTimeLogger, firebasePerformance);
  }
}

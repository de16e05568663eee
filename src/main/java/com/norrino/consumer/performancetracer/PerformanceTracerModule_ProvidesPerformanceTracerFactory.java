/*
 * Supplies a PerformanceTracer by delegating to PerformanceTracerModule.providesPerformanceTracer,
 * using an EventLogger taken from its provider. The module instance and the provider are fixed at
 * construction. get() resolves the logger on each call and goes through the static
 * providesPerformanceTracer.
 */
package com.norrino.consumer.performancetracer;

import com.belnomex.kmp.PerformanceTracer;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformanceTracerModule_ProvidesPerformanceTracerFactory implements Factory<PerformanceTracer> {
  private final PerformanceTracerModule module;

  private final Provider<EventLogger> eventLoggerProvider;

  public PerformanceTracerModule_ProvidesPerformanceTracerFactory(
      PerformanceTracerModule module, Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public PerformanceTracer get() {
    return providesPerformanceTracer(module, eventLoggerProvider.get());
  }

  public static PerformanceTracerModule_ProvidesPerformanceTracerFactory create(
      PerformanceTracerModule module, Provider<EventLogger> eventLoggerProvider) {
    return new PerformanceTracerModule_ProvidesPerformanceTracerFactory(module, eventLoggerProvider);
  }

  public static PerformanceTracer providesPerformanceTracer(PerformanceTracerModule instance,
      EventLogger eventLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null tracer.
    return Preconditions.checkNotNullFromProvides(instance.providesPerformanceTracer(eventLogger));
  }
}

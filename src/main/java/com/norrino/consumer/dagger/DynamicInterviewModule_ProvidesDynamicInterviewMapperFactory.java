/*
 * Supplies DynamicInterviewMapper from DynamicInterviewModule, whose method takes no inputs;
 * create() therefore always returns the same factory object instead of building a new one.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicInterviewModule_ProvidesDynamicInterviewMapperFactory implements Factory<DynamicInterviewMapper> {
  @Override
  public DynamicInterviewMapper get() {
    // The factory is shared but the mapper isn't kept: each get() calls the module again and
    // passes on its result, failing with a NullPointerException on null.
    return providesDynamicInterviewMapper();
  }

  public static DynamicInterviewModule_ProvidesDynamicInterviewMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DynamicInterviewMapper providesDynamicInterviewMapper() {
    return Preconditions.checkNotNullFromProvides(DynamicInterviewModule.INSTANCE.providesDynamicInterviewMapper());
  }

  private static final class InstanceHolder {
    private static final DynamicInterviewModule_ProvidesDynamicInterviewMapperFactory INSTANCE = new DynamicInterviewModule_ProvidesDynamicInterviewMapperFactory();
  }
}

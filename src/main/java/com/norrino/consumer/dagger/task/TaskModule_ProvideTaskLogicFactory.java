/*
 * Supplies TaskLogic by resolving a Context on each get() and passing it to
 * TaskModule.INSTANCE.provideTaskLogic, with checkNotNullFromProvides rejecting a null result.
 */
package com.norrino.consumer.dagger.task;

import android.content.Context;

import com.norrino.consumer.webservice.task.TaskLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskLogicFactory implements Factory<TaskLogic> {
  private final Provider<Context> contextProvider;

  public TaskModule_ProvideTaskLogicFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskLogic get() {
    return provideTaskLogic(contextProvider.get());
  }

  /**
   * The provider is only stored here; no Context is requested until get() runs.
   */
  public static TaskModule_ProvideTaskLogicFactory create(Provider<Context> contextProvider) {
    return new TaskModule_ProvideTaskLogicFactory(contextProvider);
  }

  public static TaskLogic provideTaskLogic(Context context) {
    return Preconditions.checkNotNullFromProvides(TaskModule.INSTANCE.provideTaskLogic(context));
  }
}

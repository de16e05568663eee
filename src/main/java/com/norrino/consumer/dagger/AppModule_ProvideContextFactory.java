/*
 * Supplies the plain Context binding. get() takes the Application from its provider, and the
 * static provideContext returns AppModule's result, throwing a NullPointerException if that result
 * is null.
 */
package com.norrino.consumer.dagger;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  /**
   * create() builds a new factory each time; only the provider is stored.
   */
  public static AppModule_ProvideContextFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(application));
  }
}

/*
 * Builds an AffirmUtility.AffirmConfiguration from an Affirm.Environment and a Context through
 * AffirmModule.INSTANCE.provideHAAffirmConf. Because it keeps two providers, it is not a singleton
 * like the no-argument Affirm factories, and each create() returns a new factory. It has the same
 * shape as the MHC configuration factory and differs only in which module method it calls.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.affirm.android.Affirm;
import com.norrino.consumer.utility.affirm.AffirmUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AffirmModule_ProvideHAAffirmConfFactory implements Factory<AffirmUtility.AffirmConfiguration> {
  private final Provider<Affirm.Environment> environmentProvider;

  private final Provider<Context> contextProvider;

  public AffirmModule_ProvideHAAffirmConfFactory(Provider<Affirm.Environment> environmentProvider,
      Provider<Context> contextProvider) {
    this.environmentProvider = environmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AffirmUtility.AffirmConfiguration get() {
    // The environment is resolved before the context on each call, and both go straight to the
    // module method.
    return provideHAAffirmConf(environmentProvider.get(), contextProvider.get());
  }

  public static AffirmModule_ProvideHAAffirmConfFactory create(
      Provider<Affirm.Environment> environmentProvider, Provider<Context> contextProvider) {
    return new AffirmModule_ProvideHAAffirmConfFactory(environmentProvider, contextProvider);
  }

  /**
   * AffirmModule is reached through its static INSTANCE, so this method takes no module argument.
   * A null configuration causes a NullPointerException here.
   */
  public static AffirmUtility.AffirmConfiguration provideHAAffirmConf(Affirm.Environment environment,
      Context context) {
    return Preconditions.checkNotNullFromProvides(AffirmModule.INSTANCE.provideHAAffirmConf(environment, context));
  }
}

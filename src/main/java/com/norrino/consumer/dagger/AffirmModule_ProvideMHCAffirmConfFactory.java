/*
 * Builds the MHC variant of AffirmUtility.AffirmConfiguration by passing a resolved
 * Affirm.Environment and Context to AffirmModule.INSTANCE.provideMHCAffirmConf. It keeps its two
 * providers as state, so each create() returns a new factory, and the result passes a non-null
 * check.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.affirm.android.Affirm;
import com.norrino.consumer.utility.affirm.AffirmUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AffirmModule_ProvideMHCAffirmConfFactory implements Factory<AffirmUtility.AffirmConfiguration> {
  private final Provider<Affirm.Environment> environmentProvider;

  private final Provider<Context> contextProvider;

  public AffirmModule_ProvideMHCAffirmConfFactory(Provider<Affirm.Environment> environmentProvider,
      Provider<Context> contextProvider) {
    this.environmentProvider = environmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AffirmUtility.AffirmConfiguration get() {
    // The environment is resolved before the context, matching the parameter order of
    // provideMHCAffirmConf.
    return provideMHCAffirmConf(environmentProvider.get(), contextProvider.get());
  }

  public static AffirmModule_ProvideMHCAffirmConfFactory create(
      Provider<Affirm.Environment> environmentProvider, Provider<Context> contextProvider) {
    return new AffirmModule_ProvideMHCAffirmConfFactory(environmentProvider, contextProvider);
  }

  /**
   * Uses the static AffirmModule.INSTANCE, so no module is passed in. The call throws if the
   * configuration comes back null.
   */
  public static AffirmUtility.AffirmConfiguration provideMHCAffirmConf(Affirm.Environment environment,
      Context context) {
    return Preconditions.checkNotNullFromProvides(AffirmModule.INSTANCE.provideMHCAffirmConf(environment, context));
  }
}

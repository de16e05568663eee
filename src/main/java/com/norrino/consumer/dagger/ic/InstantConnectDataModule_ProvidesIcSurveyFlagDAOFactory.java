/*
 * Resolves IcSurveyFlagDAO by calling providesIcSurveyFlagDAO on the held InstantConnectDataModule
 * instance, with a Context taken from contextProvider.
 */
package com.norrino.consumer.dagger.ic;

import android.content.Context;

import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstantConnectDataModule_ProvidesIcSurveyFlagDAOFactory implements Factory<IcSurveyFlagDAO> {
  /**
   * The module instance comes from whoever builds this factory and is reused on every get.
   */
  private final InstantConnectDataModule module;

  private final Provider<Context> contextProvider;

  public InstantConnectDataModule_ProvidesIcSurveyFlagDAOFactory(InstantConnectDataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IcSurveyFlagDAO get() {
    // Each call reads the Context provider again and builds a new DAO, since the module method
    // constructs one every time.
    return providesIcSurveyFlagDAO(module, contextProvider.get());
  }

  public static InstantConnectDataModule_ProvidesIcSurveyFlagDAOFactory create(InstantConnectDataModule module, Provider<Context> contextProvider) {
    return new InstantConnectDataModule_ProvidesIcSurveyFlagDAOFactory(module, contextProvider);
  }

  public static IcSurveyFlagDAO providesIcSurveyFlagDAO(InstantConnectDataModule instance, Context context) {
    // A null result from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIcSurveyFlagDAO(context));
  }
}

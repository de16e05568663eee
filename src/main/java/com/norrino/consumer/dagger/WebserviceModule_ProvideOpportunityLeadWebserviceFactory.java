/*
 * Serves OpportunityLeadWebservice. get() resolves the context and has the held module delegate to
 * the interface's Factory.createWebservice. No result is stored, so each get() asks that Factory
 * again.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import com.norrino.consumer.webservice.opportunityleads.OpportunityLeadWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideOpportunityLeadWebserviceFactory implements Factory<OpportunityLeadWebservice> {
  private final WebserviceModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the module and the provider; nothing is built until get().
   */
  public WebserviceModule_ProvideOpportunityLeadWebserviceFactory(WebserviceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OpportunityLeadWebservice get() {
    return provideOpportunityLeadWebservice(module, contextProvider.get());
  }

  public static WebserviceModule_ProvideOpportunityLeadWebserviceFactory create(WebserviceModule module, Provider<Context> contextProvider) {
    return new WebserviceModule_ProvideOpportunityLeadWebserviceFactory(module, contextProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException instead of being injected.
   */
  public static OpportunityLeadWebservice provideOpportunityLeadWebservice(WebserviceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpportunityLeadWebservice(context));
  }
}

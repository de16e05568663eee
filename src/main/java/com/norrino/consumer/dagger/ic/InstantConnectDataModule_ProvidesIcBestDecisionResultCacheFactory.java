/*
 * Resolves ICBestDecisionResultCache for the graph. It calls providesIcBestDecisionResultCache on
 * a held InstantConnectDataModule instance, passing a Context taken from its provider.
 */
package com.norrino.consumer.dagger.ic;

import android.content.Context;

import com.norrino.consumer.ic.view.ICBestDecisionResultCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstantConnectDataModule_ProvidesIcBestDecisionResultCacheFactory implements Factory<ICBestDecisionResultCache> {
  /**
   * InstantConnectDataModule is a class rather than an object, so the graph passes one instance in
   * and this factory keeps it for every call.
   */
  private final InstantConnectDataModule module;

  private final Provider<Context> contextProvider;

  public InstantConnectDataModule_ProvidesIcBestDecisionResultCacheFactory(InstantConnectDataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ICBestDecisionResultCache get() {
    return providesIcBestDecisionResultCache(module, contextProvider.get());
  }

  public static InstantConnectDataModule_ProvidesIcBestDecisionResultCacheFactory create(InstantConnectDataModule module, Provider<Context> contextProvider) {
    return new InstantConnectDataModule_ProvidesIcBestDecisionResultCacheFactory(module, contextProvider);
  }

  public static ICBestDecisionResultCache providesIcBestDecisionResultCache(InstantConnectDataModule instance, Context context) {
    // Fails with a NullPointerException if the module call yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesIcBestDecisionResultCache(context));
  }
}

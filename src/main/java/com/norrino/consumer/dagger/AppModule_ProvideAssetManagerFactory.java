/*
 * Supplies AssetManager by taking a Context from its provider on each get() and handing it to
 * AppModule.provideAssetManager through the static method, which rejects a null result with a
 * NullPointerException.
 */
package com.norrino.consumer.dagger;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAssetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    // The Context provider is asked again on every call, and the factory keeps no AssetManager.
    return provideAssetManager(contextProvider.get());
  }

  public static AppModule_ProvideAssetManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAssetManagerFactory(contextProvider);
  }

  public static AssetManager provideAssetManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAssetManager(context));
  }
}

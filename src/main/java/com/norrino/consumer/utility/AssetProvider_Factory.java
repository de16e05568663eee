/*
 * Builds AssetProvider objects for Dagger: create stores a provider of AssetManager, and each get
 * takes one AssetManager from it and passes it to newInstance, which calls the AssetProvider
 * constructor, so every get returns a new AssetProvider.
 */
package com.norrino.consumer.utility;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetProvider_Factory implements Factory<AssetProvider> {
  private final Provider<AssetManager> assetManagerProvider;

  public AssetProvider_Factory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public AssetProvider get() {
    return newInstance(assetManagerProvider.get());
  }

  public static AssetProvider_Factory create(Provider<AssetManager> assetManagerProvider) {
    return new AssetProvider_Factory(assetManagerProvider);
  }

  public static AssetProvider newInstance(AssetManager assetManager) {
    return new AssetProvider(assetManager);
  }
}

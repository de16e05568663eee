/*
 * Dagger Factory for ImageDownloader: get() takes a Context from contextProvider on each call and
 * passes it to the module's provideImageDownloader, keeping no result between calls.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.util.ImageDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideImageDownloaderFactory implements Factory<ImageDownloader> {
  private final Provider<Context> contextProvider;

  public MessagingV2SingletonModule_ProvideImageDownloaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageDownloader get() {
    return provideImageDownloader(contextProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideImageDownloaderFactory create(Provider<Context> contextProvider) {
    return new MessagingV2SingletonModule_ProvideImageDownloaderFactory(contextProvider);
  }

  /**
   * Static, so the graph can call the module without a factory instance; a null from the module
   * ends in a NullPointerException here.
   */
  public static ImageDownloader provideImageDownloader(Context context) {
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideImageDownloader(context));
  }
}

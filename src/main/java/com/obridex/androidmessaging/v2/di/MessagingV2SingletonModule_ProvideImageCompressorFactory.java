/*
 * Supplies ImageCompressor as a Dagger Factory: each get() reads a Context from the provider and
 * hands it to MessagingV2SingletonModule.INSTANCE.provideImageCompressor. Nothing is kept between
 * calls, so every get() calls the module again.
 */
package com.obridex.androidmessaging.v2.di;

import android.content.Context;

import com.obridex.androidmessaging.util.ImageCompressor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingV2SingletonModule_ProvideImageCompressorFactory implements Factory<ImageCompressor> {
  private final Provider<Context> contextProvider;

  public MessagingV2SingletonModule_ProvideImageCompressorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCompressor get() {
    return provideImageCompressor(contextProvider.get());
  }

  public static MessagingV2SingletonModule_ProvideImageCompressorFactory create(Provider<Context> contextProvider) {
    return new MessagingV2SingletonModule_ProvideImageCompressorFactory(contextProvider);
  }

  public static ImageCompressor provideImageCompressor(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the object that asked.
    return Preconditions.checkNotNullFromProvides(MessagingV2SingletonModule.INSTANCE.provideImageCompressor(context));
  }
}

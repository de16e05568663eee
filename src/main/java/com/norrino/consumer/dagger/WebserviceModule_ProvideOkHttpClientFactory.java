/*
 * Supplies OkHttpClient by calling provideOkHttpClient on the held WebserviceModule on each get
 * and throws on null; the factory itself keeps no client.
 */
package com.norrino.consumer.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebserviceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final WebserviceModule module;

  public WebserviceModule_ProvideOkHttpClientFactory(WebserviceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static WebserviceModule_ProvideOkHttpClientFactory create(WebserviceModule module) {
    return new WebserviceModule_ProvideOkHttpClientFactory(module);
  }

  // The static form lets a caller with a module instance get a client without a factory.
  public static OkHttpClient provideOkHttpClient(WebserviceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}

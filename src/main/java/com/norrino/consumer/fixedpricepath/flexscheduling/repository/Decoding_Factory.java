/*
 * Supplies Decoding objects to Dagger: get() asks the stored Context provider for a Context and
 * passes it to newInstance, which calls the Decoding constructor.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Decoding_Factory implements Factory<Decoding> {
  private final Provider<Context> contextProvider;

  public Decoding_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Decoding get() {
    // The Context is fetched on each get() call rather than when the factory is built, so any
    // caching is left to the provider.
    return newInstance(contextProvider.get());
  }

  public static Decoding_Factory create(Provider<Context> contextProvider) {
    return new Decoding_Factory(contextProvider);
  }

  public static Decoding newInstance(Context context) {
    return new Decoding(context);
  }
}

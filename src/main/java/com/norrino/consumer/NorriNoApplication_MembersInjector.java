/*
 * Fills NorriNoApplication's callbacks field with an OIDCLifecycleCallbacks. injectMembers takes a
 * value from the provider on each call and hands it to injectCallbacks, which writes the field
 * directly, so that field cannot be private.
 */
package com.norrino.consumer;

import com.norrino.consumer.authentication.oidc.OIDCLifecycleCallbacks;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NorriNoApplication_MembersInjector implements MembersInjector<NorriNoApplication> {
  private final Provider<OIDCLifecycleCallbacks> callbacksProvider;

  public NorriNoApplication_MembersInjector(Provider<OIDCLifecycleCallbacks> callbacksProvider) {
    this.callbacksProvider = callbacksProvider;
  }

  public static MembersInjector<NorriNoApplication> create(Provider<OIDCLifecycleCallbacks> callbacksProvider) {
    return new NorriNoApplication_MembersInjector(callbacksProvider);
  }

  public static MembersInjector<NorriNoApplication> create(javax.inject.Provider<OIDCLifecycleCallbacks> callbacksProvider) {
    // Adapts a javax.inject provider to the Dagger Provider type so both kinds of caller share one
    // constructor.
    return new NorriNoApplication_MembersInjector(Providers.asDaggerProvider(callbacksProvider));
  }

  @Override
  public void injectMembers(NorriNoApplication instance) {
    // The provider is asked at injection time, not when this injector is built.
    injectCallbacks(instance, callbacksProvider.get());
  }

  public static void injectCallbacks(NorriNoApplication instance, OIDCLifecycleCallbacks callbacks) {
    instance.callbacks = callbacks;
  }
}

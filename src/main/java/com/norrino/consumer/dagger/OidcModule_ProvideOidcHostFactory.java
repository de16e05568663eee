/*
 * Lets the graph obtain the auth_keycloak_host string: get() resolves the context provider and
 * delegates to OidcModule, and nothing is cached, so every call reads the host anew.
 */
package com.norrino.consumer.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OidcModule_ProvideOidcHostFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public OidcModule_ProvideOidcHostFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideOidcHost(contextProvider.get());
  }

  public static OidcModule_ProvideOidcHostFactory create(Provider<Context> contextProvider) {
    return new OidcModule_ProvideOidcHostFactory(contextProvider);
  }

  // Throws NullPointerException if the module returns null, instead of injecting a null host.
  public static String provideOidcHost(Context context) {
    return Preconditions.checkNotNullFromProvides(OidcModule.INSTANCE.provideOidcHost(context));
  }
}

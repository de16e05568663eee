/*
 * Supplies the Ktor HttpClient from AuthenticationModule.provideKeycloakHttpClient, which takes no
 * inputs. Each get calls the module again and nothing is cached here.
 */
package com.norrino.consumer.dagger.authentication;

import io.ktor.client.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideKeycloakHttpClientFactory implements Factory<HttpClient> {
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideKeycloakHttpClientFactory(AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    return provideKeycloakHttpClient(module);
  }

  public static AuthenticationModule_ProvideKeycloakHttpClientFactory create(AuthenticationModule module) {
    return new AuthenticationModule_ProvideKeycloakHttpClientFactory(module);
  }

  public static HttpClient provideKeycloakHttpClient(AuthenticationModule instance) {
    // A null client from the module raises an error rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideKeycloakHttpClient());
  }
}

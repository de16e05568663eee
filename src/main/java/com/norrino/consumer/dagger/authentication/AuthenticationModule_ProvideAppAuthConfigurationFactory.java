/*
 * Dagger factory for the AppAuth library's AppAuthConfiguration, which AuthenticationModule builds
 * with no inputs. Since the factory has no providers, every get() simply calls the module's method
 * again. create() returns a new factory each time, and a null result makes Preconditions throw a
 * NullPointerException.
 */
package com.norrino.consumer.dagger.authentication;

import net.openid.appauth.AppAuthConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationModule_ProvideAppAuthConfigurationFactory implements Factory<AppAuthConfiguration> {
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideAppAuthConfigurationFactory(AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public AppAuthConfiguration get() {
    return provideAppAuthConfiguration(module);
  }

  public static AuthenticationModule_ProvideAppAuthConfigurationFactory create(AuthenticationModule module) {
    return new AuthenticationModule_ProvideAppAuthConfigurationFactory(module);
  }

  public static AppAuthConfiguration provideAppAuthConfiguration(AuthenticationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppAuthConfiguration());
  }
}

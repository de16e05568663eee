/*
 * Serves ConsumerRestOk2ClientFactoryStrategy. get() resolves the user agent and network utility,
 * then has the held module construct the strategy from them. The module binding is marked
 * singleton, but this class caches nothing itself and builds a new strategy on every get(), so
 * keeping one instance depends on whatever holds this factory.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.retrofit.ConsumerRestOk2ClientFactoryStrategy;
import com.norrino.library.utility.NetworkUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebserviceModule_ProvideRestOk2ClientFactoryStrategyFactory implements Factory<ConsumerRestOk2ClientFactoryStrategy> {
  private final WebserviceModule module;

  /**
   * Supplies the string bound under the userAgent name, built from package, version and device
   * fields.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  public WebserviceModule_ProvideRestOk2ClientFactoryStrategyFactory(WebserviceModule module, Provider<String> userAgentProvider, Provider<NetworkUtility> networkUtilityProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.networkUtilityProvider = networkUtilityProvider;
  }

  @Override
  public ConsumerRestOk2ClientFactoryStrategy get() {
    // Both providers are asked on each call, so each strategy built here gets a freshly resolved
    // user agent and network utility.
    return provideRestOk2ClientFactoryStrategy(module, userAgentProvider.get(), networkUtilityProvider.get());
  }

  public static WebserviceModule_ProvideRestOk2ClientFactoryStrategyFactory create(WebserviceModule module, Provider<String> userAgentProvider, Provider<NetworkUtility> networkUtilityProvider) {
    return new WebserviceModule_ProvideRestOk2ClientFactoryStrategyFactory(module, userAgentProvider, networkUtilityProvider);
  }

  public static ConsumerRestOk2ClientFactoryStrategy provideRestOk2ClientFactoryStrategy(WebserviceModule instance, String userAgent, NetworkUtility networkUtility) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestOk2ClientFactoryStrategy(userAgent, networkUtility));
  }
}

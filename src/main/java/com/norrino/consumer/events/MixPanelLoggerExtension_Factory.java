/*
 * Builds MixPanelLoggerExtension instances for Dagger. Each get call pulls a MixpanelManager from
 * the stored provider and passes it to the constructor through newInstance, so every call makes a
 * new instance. The javax.inject create overload first wraps its provider with
 * Providers.asDaggerProvider.
 */
package com.norrino.consumer.events;

import com.norrino.consumer.mixpanel.MixpanelManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MixPanelLoggerExtension_Factory implements Factory<MixPanelLoggerExtension> {
  private final Provider<MixpanelManager> managerProvider;

  public MixPanelLoggerExtension_Factory(Provider<MixpanelManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MixPanelLoggerExtension get() {
    return newInstance(managerProvider.get());
  }

  public static MixPanelLoggerExtension_Factory create(
      javax.inject.Provider<MixpanelManager> managerProvider) {
    return new MixPanelLoggerExtension_Factory(Providers.asDaggerProvider(managerProvider));
  }

  public static MixPanelLoggerExtension_Factory create(Provider<MixpanelManager> managerProvider) {
    return new MixPanelLoggerExtension_Factory(managerProvider);
  }

  /**
   * Lets callers that already hold a manager skip the provider.
   */
  public static MixPanelLoggerExtension newInstance(MixpanelManager manager) {
    return new MixPanelLoggerExtension(manager);
  }
}

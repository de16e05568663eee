/*
 * Obtains a ConsumerAppPropertyManager from ConsumerAppPropertyModule's providesAppProperty
 * method. get() resolves the AppPropertyManager provider and passes the value, together with the
 * stored module, to the static providesAppProperty, which delegates to the module.
 */
package com.norrino.consumer.appproperty;

import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsumerAppPropertyModule_ProvidesAppPropertyFactory implements Factory<ConsumerAppPropertyManager> {
  private final ConsumerAppPropertyModule module;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public ConsumerAppPropertyModule_ProvidesAppPropertyFactory(ConsumerAppPropertyModule module,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.module = module;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ConsumerAppPropertyManager get() {
    // Each call takes a fresh value from the provider and calls the module again; nothing is
    // cached here.
    return providesAppProperty(module, appPropertyManagerProvider.get());
  }

  public static ConsumerAppPropertyModule_ProvidesAppPropertyFactory create(
      ConsumerAppPropertyModule module, Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new ConsumerAppPropertyModule_ProvidesAppPropertyFactory(module, appPropertyManagerProvider);
  }

  public static ConsumerAppPropertyManager providesAppProperty(ConsumerAppPropertyModule instance,
      AppPropertyManager appPropertyManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppProperty(appPropertyManager));
  }
}

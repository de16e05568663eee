/*
 * Supplies PopularCategoriesListBuilder to Dagger. get takes the ManagerFactory from the Provider
 * stored at construction and forwards it to
 * ManagerModule.INSTANCE.providePopularCategoriesListBuilder. The static method can also be called
 * directly with a ManagerFactory, bypassing the Provider.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.controls.PopularCategoriesListBuilder;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePopularCategoriesListBuilderFactory implements Factory<PopularCategoriesListBuilder> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvidePopularCategoriesListBuilderFactory(
      Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public PopularCategoriesListBuilder get() {
    // The Provider is consulted only here, so the ManagerFactory is not requested when this
    // factory is built.
    return providePopularCategoriesListBuilder(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvidePopularCategoriesListBuilderFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvidePopularCategoriesListBuilderFactory(managerFactoryProvider);
  }

  public static PopularCategoriesListBuilder providePopularCategoriesListBuilder(
      ManagerFactory managerFactory) {
    // A null builder from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.providePopularCategoriesListBuilder(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

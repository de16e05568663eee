/*
 * Builds ABTestsConfigViewModel instances for Dagger. On each call, get takes an ABTestManager
 * from its provider and hands it to the constructor through newInstance. The static create and
 * newInstance methods build the factory, or the view model, directly.
 */
package com.norrino.consumer.abtesting.activity;

import com.norrino.consumer.abtesting.ABTestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABTestsConfigViewModel_Factory implements Factory<ABTestsConfigViewModel> {
  private final Provider<ABTestManager> managerProvider;

  public ABTestsConfigViewModel_Factory(Provider<ABTestManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ABTestsConfigViewModel get() {
    // The provider is called on every get, so whether view models share one manager depends on how
    // the provider is scoped.
    return newInstance(managerProvider.get());
  }

  public static ABTestsConfigViewModel_Factory create(Provider<ABTestManager> managerProvider) {
    return new ABTestsConfigViewModel_Factory(managerProvider);
  }

  public static ABTestsConfigViewModel newInstance(ABTestManager manager) {
    return new ABTestsConfigViewModel(manager);
  }
}

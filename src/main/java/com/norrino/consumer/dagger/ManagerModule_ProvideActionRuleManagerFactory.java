/*
 * Supplies ActionRuleManager, which ManagerModule builds around an ActionRuleWebservice. get()
 * takes the webservice from its provider each time, and the static provideActionRuleManager
 * rejects a null manager with a NullPointerException.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.actionrules.ActionRuleManager;
import com.norrino.consumer.webservice.actionrule.ActionRuleWebservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideActionRuleManagerFactory implements Factory<ActionRuleManager> {
  private final Provider<ActionRuleWebservice> serviceProvider;

  public ManagerModule_ProvideActionRuleManagerFactory(Provider<ActionRuleWebservice> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ActionRuleManager get() {
    // The input is the webservice itself rather than a ManagerFactory.
    return provideActionRuleManager(serviceProvider.get());
  }

  public static ManagerModule_ProvideActionRuleManagerFactory create(Provider<ActionRuleWebservice> serviceProvider) {
    return new ManagerModule_ProvideActionRuleManagerFactory(serviceProvider);
  }

  public static ActionRuleManager provideActionRuleManager(ActionRuleWebservice service) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideActionRuleManager(service));
  }
}

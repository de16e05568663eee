/*
 * Supplies NewProjectWebserviceLogic to Dagger. The only state is the ManagerFactory Provider
 * captured at construction; each get call resolves it and routes the ManagerFactory through
 * ManagerModule.INSTANCE.provideNewProjectWebserviceLogic, whose result must not be null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.submitpath.NewProjectCategoryList.manager.NewProjectWebserviceLogic;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideNewProjectWebserviceLogicFactory implements Factory<NewProjectWebserviceLogic> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideNewProjectWebserviceLogicFactory(
      Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public NewProjectWebserviceLogic get() {
    // Resolution is deferred to this call, so building the factory itself never touches the
    // ManagerFactory.
    return provideNewProjectWebserviceLogic(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideNewProjectWebserviceLogicFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideNewProjectWebserviceLogicFactory(managerFactoryProvider);
  }

  public static NewProjectWebserviceLogic provideNewProjectWebserviceLogic(
      ManagerFactory managerFactory) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideNewProjectWebserviceLogic(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}

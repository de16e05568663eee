/*
 * Hands Dagger a MyProjectsManager by forwarding each get call to
 * ManagerModule.INSTANCE.provideMyProjectsManager. The module method takes no arguments, so the
 * factory holds no state, and one instance serves every caller; that instance is created when
 * InstanceHolder is first initialized.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.myprojects.manager.MyProjectsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideMyProjectsManagerFactory implements Factory<MyProjectsManager> {
  @Override
  public MyProjectsManager get() {
    return provideMyProjectsManager();
  }

  public static ManagerModule_ProvideMyProjectsManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyProjectsManager provideMyProjectsManager() {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideMyProjectsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ManagerModule_ProvideMyProjectsManagerFactory INSTANCE = new ManagerModule_ProvideMyProjectsManagerFactory();
  }
}

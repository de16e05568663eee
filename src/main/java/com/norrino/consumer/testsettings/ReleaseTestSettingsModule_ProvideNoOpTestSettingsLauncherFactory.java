/*
 * Supplies the ConsumerTestSettingsLauncher bound by ReleaseTestSettingsModule. Both get and the
 * static method call the module's shared INSTANCE, and create returns one factory object that a
 * holder class builds the first time it is accessed.
 */
package com.norrino.consumer.testsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseTestSettingsModule_ProvideNoOpTestSettingsLauncherFactory implements Factory<ConsumerTestSettingsLauncher> {
  @Override
  public ConsumerTestSettingsLauncher get() {
    return provideNoOpTestSettingsLauncher();
  }

  public static ReleaseTestSettingsModule_ProvideNoOpTestSettingsLauncherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsumerTestSettingsLauncher provideNoOpTestSettingsLauncher() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null launcher.
    return Preconditions.checkNotNullFromProvides(ReleaseTestSettingsModule.INSTANCE.provideNoOpTestSettingsLauncher());
  }

  private static final class InstanceHolder {
    static final ReleaseTestSettingsModule_ProvideNoOpTestSettingsLauncherFactory INSTANCE = new ReleaseTestSettingsModule_ProvideNoOpTestSettingsLauncherFactory();
  }
}

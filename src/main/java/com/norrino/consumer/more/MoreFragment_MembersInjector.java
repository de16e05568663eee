/*
 * Fills the testSettingsLauncher field of a MoreFragment. injectMembers pulls one launcher from
 * the stored provider and delegates to the static injectTestSettingsLauncher, which assigns the
 * field. Both create overloads return a new injector, and the javax.inject variant first adapts
 * its provider with Providers.asDaggerProvider.
 */
package com.norrino.consumer.more;

import com.norrino.consumer.testsettings.ConsumerTestSettingsLauncher;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<ConsumerTestSettingsLauncher> testSettingsLauncherProvider;

  public MoreFragment_MembersInjector(
      Provider<ConsumerTestSettingsLauncher> testSettingsLauncherProvider) {
    this.testSettingsLauncherProvider = testSettingsLauncherProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<ConsumerTestSettingsLauncher> testSettingsLauncherProvider) {
    return new MoreFragment_MembersInjector(testSettingsLauncherProvider);
  }

  public static MembersInjector<MoreFragment> create(
      javax.inject.Provider<ConsumerTestSettingsLauncher> testSettingsLauncherProvider) {
    return new MoreFragment_MembersInjector(Providers.asDaggerProvider(testSettingsLauncherProvider));
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // A new provider lookup happens on each call, and nothing here caches the launcher between
    // injections.
    injectTestSettingsLauncher(instance, testSettingsLauncherProvider.get());
  }

  public static void injectTestSettingsLauncher(MoreFragment instance,
      ConsumerTestSettingsLauncher testSettingsLauncher) {
    // Assigns the field directly, so the field cannot be private and must stay reachable from this
    // package.
    instance.testSettingsLauncher = testSettingsLauncher;
  }
}

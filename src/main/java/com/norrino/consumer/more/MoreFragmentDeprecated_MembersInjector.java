/*
 * Sets the testSettingsLauncher field of a MoreFragmentDeprecated from a stored provider.
 * injectMembers fetches one launcher per call and hands it to the static
 * injectTestSettingsLauncher, which writes the field directly. That static method can also be
 * called on its own with a ready launcher. Either create overload builds the injector, and the
 * javax.inject one wraps its provider first.
 */
package com.norrino.consumer.more;

import com.norrino.consumer.testsettings.ConsumerTestSettingsLauncher;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MoreFragmentDeprecated_MembersInjector implements MembersInjector<MoreFragmentDeprecated> {
  private final Provider<ConsumerTestSettingsLauncher> testSettingsLauncherProvider;

  public MoreFragmentDeprecated_MembersInjector(
      Provider<ConsumerTestSettingsLauncher> testSettingsLauncherProvider) {
    this.testSettingsLauncherProvider = testSettingsLauncherProvider;
  }

  public static MembersInjector<MoreFragmentDeprecated> create(
      Provider<ConsumerTestSettingsLauncher> testSettingsLauncherProvider) {
    return new MoreFragmentDeprecated_MembersInjector(testSettingsLauncherProvider);
  }

  public static MembersInjector<MoreFragmentDeprecated> create(
      javax.inject.Provider<ConsumerTestSettingsLauncher> testSettingsLauncherProvider) {
    return new MoreFragmentDeprecated_MembersInjector(Providers.asDaggerProvider(testSettingsLauncherProvider));
  }

  @Override
  public void injectMembers(MoreFragmentDeprecated instance) {
    // The provider is queried on every injection, so injecting the same fragment twice can assign
    // a different launcher unless the binding is scoped.
    injectTestSettingsLauncher(instance, testSettingsLauncherProvider.get());
  }

  public static void injectTestSettingsLauncher(MoreFragmentDeprecated instance,
      ConsumerTestSettingsLauncher testSettingsLauncher) {
    // A direct field write, so testSettingsLauncher must stay non-private and visible from this
    // package.
    instance.testSettingsLauncher = testSettingsLauncher;
  }
}

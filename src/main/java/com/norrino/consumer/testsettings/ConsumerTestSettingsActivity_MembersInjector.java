/*
 * Fills the injectable fields of a ConsumerTestSettingsActivity from two Dagger providers. The
 * constructor or create stores the providers, and injectMembers asks each provider for a value
 * only when injection runs. It first sets the network error dialog through the base activity's
 * injector, then sets the project details intent provider through this class's own static setter.
 */
package com.norrino.consumer.testsettings;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerTestSettingsActivity_MembersInjector implements MembersInjector<ConsumerTestSettingsActivity> {
  /**
   * Read only inside injectMembers, so the constructor never triggers creation of the dialog.
   */
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public ConsumerTestSettingsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<ConsumerTestSettingsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new ConsumerTestSettingsActivity_MembersInjector(networkErrorHandlerDialogProvider, projectDetailsIntentProvider);
  }

  @Override
  public void injectMembers(ConsumerTestSettingsActivity instance) {
    // The superclass field is set through SMBaseActivity_MembersInjector, so inherited fields are
    // assigned before the subclass field on the next line.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  /**
   * Static so a component can assign this one field without building the whole injector.
   */
  public static void injectProjectDetailsIntentProvider(ConsumerTestSettingsActivity instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // A direct field write, so the activity's field must be visible to this package and cannot be
    // private.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}

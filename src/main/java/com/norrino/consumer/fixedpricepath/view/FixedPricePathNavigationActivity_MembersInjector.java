/*
 * Fills a FixedPricePathNavigationActivity's injected fields: the network error dialog declared on
 * its base activity and its own project details intent provider. Providers are resolved only when
 * injectMembers runs.
 */
package com.norrino.consumer.fixedpricepath.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixedPricePathNavigationActivity_MembersInjector implements MembersInjector<FixedPricePathNavigationActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public FixedPricePathNavigationActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<FixedPricePathNavigationActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new FixedPricePathNavigationActivity_MembersInjector(networkErrorHandlerDialogProvider, projectDetailsIntentProvider);
  }

  @Override
  public void injectMembers(FixedPricePathNavigationActivity instance) {
    // The inherited field is set first through the base activity's own static setter, so this
    // class does not repeat that assignment; if the base class gains injected fields, this call
    // list must follow.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void injectProjectDetailsIntentProvider(
      FixedPricePathNavigationActivity instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // Direct field write, so projectDetailsIntentProvider must stay visible to this package; it
    // may be called alone to replace the value after injection.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}

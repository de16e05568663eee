/*
 * Fills three injected fields of a ReceivedInvitationsActivity from Dagger providers.
 * injectMembers passes the network error dialog to the base-activity injector. It then sets the
 * presenter and the project-details intent provider through the two static setters, which a caller
 * can also use alone to set a single field. Each injectMembers call resolves every provider again.
 */
package com.norrino.consumer.submitpath.recievedinvitations.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.submitpath.recievedinvitations.presenter.ReceivedInvitationsPresenter;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedInvitationsActivity_MembersInjector implements MembersInjector<ReceivedInvitationsActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<ReceivedInvitationsPresenter> presenterProvider;

  /**
   * Holds a javax.inject.Provider whose value is itself a ProjectDetailsIntentProvider, a type
   * distinct from javax.inject.Provider.
   */
  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  public ReceivedInvitationsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ReceivedInvitationsPresenter> presenterProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.presenterProvider = presenterProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }

  public static MembersInjector<ReceivedInvitationsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ReceivedInvitationsPresenter> presenterProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider) {
    return new ReceivedInvitationsActivity_MembersInjector(networkErrorHandlerDialogProvider, presenterProvider, projectDetailsIntentProvider);
  }

  @Override
  public void injectMembers(ReceivedInvitationsActivity instance) {
    // Sets the base-activity field first, then the activity's own fields; an exception from any
    // get() here stops injection and leaves the later fields unset.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider.get());
  }

  public static void injectPresenter(ReceivedInvitationsActivity instance,
      ReceivedInvitationsPresenter presenter) {
    // Plain field write with no check; a second injection overwrites the earlier presenter.
    instance.presenter = presenter;
  }

  public static void injectProjectDetailsIntentProvider(ReceivedInvitationsActivity instance,
      ProjectDetailsIntentProvider projectDetailsIntentProvider) {
    // Plain field write, so the activity field must be visible to this package and non-final.
    instance.projectDetailsIntentProvider = projectDetailsIntentProvider;
  }
}

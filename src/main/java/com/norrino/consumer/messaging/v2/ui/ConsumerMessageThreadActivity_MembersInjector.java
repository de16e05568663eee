/*
 * Fills the injectable fields of a ConsumerMessageThreadActivity from three providers stored at
 * construction. Each injectMembers call pulls one object from each provider and writes it into the
 * activity. The network error dialog is handed to SMBaseActivity_MembersInjector, while the two
 * other fields are set by this class's own static setters. Those setters can also be called alone
 * to set a single field without building an injector.
 */
package com.norrino.consumer.messaging.v2.ui;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerMessageThreadActivity_MembersInjector implements MembersInjector<ConsumerMessageThreadActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public ConsumerMessageThreadActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  /**
   * Static equivalent of the constructor; the providers are only stored, not invoked, so nothing
   * is resolved until injectMembers runs.
   */
  public static MembersInjector<ConsumerMessageThreadActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new ConsumerMessageThreadActivity_MembersInjector(networkErrorHandlerDialogProvider, authenticationRepositoryProvider, appPropertyManagerProvider);
  }

  @Override
  public void injectMembers(ConsumerMessageThreadActivity instance) {
    // Each get() asks the provider again, so whether the activity receives a shared or a fresh
    // object depends on how that provider is bound.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectAppPropertyManager(instance, appPropertyManagerProvider.get());
  }

  public static void injectAuthenticationRepository(ConsumerMessageThreadActivity instance,
      AuthenticationRepository authenticationRepository) {
    // Writes straight to the field, so the field cannot be private to the activity; an existing
    // value is overwritten.
    instance.injectedAuthenticationRepository = authenticationRepository;
  }

  public static void injectAppPropertyManager(ConsumerMessageThreadActivity instance,
      AppPropertyManager appPropertyManager) {
    instance.appPropertyManager = appPropertyManager;
  }
}

/*
 * Fills the injected fields of a HandyBookingCancellationReasonsActivity. injectMembers takes one
 * value from each of three providers. It sets the base activity's network error dialog through
 * SMBaseActivity_MembersInjector, then assigns the one-off booking presenter and the recurring
 * booking presenter. The static inject methods write the activity's fields directly, so those
 * fields cannot be private and must be visible within this package.
 */
package com.norrino.consumer.handy.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.handy.presenter.HandyBookingCancellationReasonsPresenter;
import com.norrino.consumer.handy.presenter.HandyRecurringBookingCancellationReasonsPresenter;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyBookingCancellationReasonsActivity_MembersInjector implements MembersInjector<HandyBookingCancellationReasonsActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<HandyBookingCancellationReasonsPresenter> bookingPresenterProvider;

  private final Provider<HandyRecurringBookingCancellationReasonsPresenter> recurringBookingPresenterProvider;

  public HandyBookingCancellationReasonsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyBookingCancellationReasonsPresenter> bookingPresenterProvider,
      Provider<HandyRecurringBookingCancellationReasonsPresenter> recurringBookingPresenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.bookingPresenterProvider = bookingPresenterProvider;
    this.recurringBookingPresenterProvider = recurringBookingPresenterProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<HandyBookingCancellationReasonsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<HandyBookingCancellationReasonsPresenter> bookingPresenterProvider,
      Provider<HandyRecurringBookingCancellationReasonsPresenter> recurringBookingPresenterProvider) {
    return new HandyBookingCancellationReasonsActivity_MembersInjector(networkErrorHandlerDialogProvider, bookingPresenterProvider, recurringBookingPresenterProvider);
  }

  @Override
  public void injectMembers(HandyBookingCancellationReasonsActivity instance) {
    // The inherited base-activity member is set before the subclass's own fields.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    // Both presenters are requested on every injection. Whether two activities receive the same
    // presenter object depends on each provider's scope.
    injectBookingPresenter(instance, bookingPresenterProvider.get());
    injectRecurringBookingPresenter(instance, recurringBookingPresenterProvider.get());
  }

  public static void injectBookingPresenter(HandyBookingCancellationReasonsActivity instance,
      HandyBookingCancellationReasonsPresenter bookingPresenter) {
    // Plain field assignment with no null check, so any value the provider returns is stored as
    // is.
    instance.bookingPresenter = bookingPresenter;
  }

  public static void injectRecurringBookingPresenter(
      HandyBookingCancellationReasonsActivity instance,
      HandyRecurringBookingCancellationReasonsPresenter recurringBookingPresenter) {
    // Both presenters are always injected. Which one the activity actually uses is decided by the
    // activity itself.
    instance.recurringBookingPresenter = recurringBookingPresenter;
  }
}

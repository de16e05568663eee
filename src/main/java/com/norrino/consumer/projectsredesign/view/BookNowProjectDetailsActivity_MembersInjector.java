/*
 * Fills four injected fields of a BookNowProjectDetailsActivity from the providers it was given at
 * construction. injectMembers asks each provider once per call. It passes the first two values to
 * the static injectors of SMBaseActivity and BaseDetailsProsActivity, and writes the last two
 * itself through its own static helpers. Those helpers are public, so a single field can be set on
 * its own, for example in a test.
 */
package com.norrino.consumer.projectsredesign.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.projectsredesign.BaseDetailsProsActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookNowProjectDetailsActivity_MembersInjector implements MembersInjector<BookNowProjectDetailsActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  public BookNowProjectDetailsActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.resourceProvider = resourceProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
  }

  /**
   * Does the same as the constructor. Providers are stored but not resolved, so no dependency is
   * fetched until injectMembers runs.
   */
  public static MembersInjector<BookNowProjectDetailsActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider) {
    return new BookNowProjectDetailsActivity_MembersInjector(networkErrorHandlerDialogProvider, appPropertyManagerProvider, resourceProvider, rateAndTipManagerProvider);
  }

  @Override
  public void injectMembers(BookNowProjectDetailsActivity instance) {
    // Inherited fields are set through other classes' static injectors before the activity's own
    // two fields are set. Provider arguments are evaluated left to right, so a provider that
    // throws stops injection before later fields are set.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    BaseDetailsProsActivity_MembersInjector.injectAppPropertyManager(instance, appPropertyManagerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectRateAndTipManager(instance, rateAndTipManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package. The value is
   * stored as given, with no null check.
   */
  public static void injectResourceProvider(BookNowProjectDetailsActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectRateAndTipManager(BookNowProjectDetailsActivity instance,
      RateAndTipManager rateAndTipManager) {
    instance.rateAndTipManager = rateAndTipManager;
  }
}

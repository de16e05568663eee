/*
 * Fills a CCBookingOverlay's injected fields. The network error dialog is resolved immediately and
 * set through SMBaseActivity_MembersInjector. Both presenter fields receive the providers
 * themselves, so the overlay chooses when to obtain a CM or CC presenter. The static inject
 * methods write the fields directly, so those fields must be visible from this package.
 */
package com.norrino.consumer.submitpath.ccbooking.view;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.submitpath.ccbooking.presenter.CCBookingOverlayPresenter;
import com.norrino.consumer.submitpath.ccbooking.presenter.CMBookingOverlayPresenter;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CCBookingOverlay_MembersInjector implements MembersInjector<CCBookingOverlay> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<CMBookingOverlayPresenter> cmPresenterProvider;

  private final Provider<CCBookingOverlayPresenter> ccPresenterProvider;

  public CCBookingOverlay_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CMBookingOverlayPresenter> cmPresenterProvider,
      Provider<CCBookingOverlayPresenter> ccPresenterProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.cmPresenterProvider = cmPresenterProvider;
    this.ccPresenterProvider = ccPresenterProvider;
  }

  public static MembersInjector<CCBookingOverlay> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<CMBookingOverlayPresenter> cmPresenterProvider,
      Provider<CCBookingOverlayPresenter> ccPresenterProvider) {
    return new CCBookingOverlay_MembersInjector(networkErrorHandlerDialogProvider, cmPresenterProvider, ccPresenterProvider);
  }

  @Override
  public void injectMembers(CCBookingOverlay instance) {
    // Resolved now, so the dialog exists as soon as injection finishes. The base activity's field
    // is set before the overlay's own fields.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    // The provider is stored unresolved, so no presenter is built during injection.
    injectCmPresenterProvider(instance, cmPresenterProvider);
    injectCcPresenterProvider(instance, ccPresenterProvider);
  }

  /**
   * Public so the field can be set alone. It assigns whatever provider is passed, including null.
   */
  public static void injectCmPresenterProvider(CCBookingOverlay instance,
      Provider<CMBookingOverlayPresenter> cmPresenterProvider) {
    instance.cmPresenterProvider = cmPresenterProvider;
  }

  public static void injectCcPresenterProvider(CCBookingOverlay instance,
      Provider<CCBookingOverlayPresenter> ccPresenterProvider) {
    instance.ccPresenterProvider = ccPresenterProvider;
  }
}

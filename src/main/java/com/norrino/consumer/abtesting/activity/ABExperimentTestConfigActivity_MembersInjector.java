/*
 * Fills the injected fields of an ABExperimentTestConfigActivity from three providers.
 * injectMembers first sets the inherited network error dialog through the base activity's
 * injector. It then assigns the A/B test manager and the Mixpanel manager to the activity's own
 * fields. The static inject methods let each field be set on its own, and create builds an
 * injector from the three providers.
 */
package com.norrino.consumer.abtesting.activity;

import com.norrino.consumer.SMBaseActivity_MembersInjector;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABExperimentTestConfigActivity_MembersInjector implements MembersInjector<ABExperimentTestConfigActivity> {
  private final Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  public ABExperimentTestConfigActivity_MembersInjector(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    this.networkErrorHandlerDialogProvider = networkErrorHandlerDialogProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
  }

  public static MembersInjector<ABExperimentTestConfigActivity> create(
      Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider) {
    return new ABExperimentTestConfigActivity_MembersInjector(networkErrorHandlerDialogProvider, abTestManagerProvider, mixpanelManagerProvider);
  }

  // Each provider is called once per injectMembers call, so injecting the same activity twice may
  // hand it new instances unless a provider is scoped.
  @Override
  public void injectMembers(ABExperimentTestConfigActivity instance) {
    // Uses SMBaseActivity_MembersInjector for the field declared on the base activity, and sets it
    // before the fields declared on this activity.
    SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
    injectAbTestManager(instance, abTestManagerProvider.get());
    injectMixpanelManager(instance, mixpanelManagerProvider.get());
  }

  public static void injectAbTestManager(ABExperimentTestConfigActivity instance,
      ABTestManager abTestManager) {
    // Assigns the field directly, so it must stay accessible from this package; a private field
    // would not compile here.
    instance.abTestManager = abTestManager;
  }

  public static void injectMixpanelManager(ABExperimentTestConfigActivity instance,
      MixpanelManager mixpanelManager) {
    instance.mixpanelManager = mixpanelManager;
  }
}

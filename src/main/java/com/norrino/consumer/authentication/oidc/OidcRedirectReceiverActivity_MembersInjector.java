/*
 * Fills the OidcLoginTracker field of an OidcRedirectReceiverActivity from a provider.
 * injectMembers delegates to the static injectOidcLoginTracker, which assigns the field directly.
 */
package com.norrino.consumer.authentication.oidc;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OidcRedirectReceiverActivity_MembersInjector implements MembersInjector<OidcRedirectReceiverActivity> {
  private final Provider<OidcLoginTracker> oidcLoginTrackerProvider;

  public OidcRedirectReceiverActivity_MembersInjector(
      Provider<OidcLoginTracker> oidcLoginTrackerProvider) {
    this.oidcLoginTrackerProvider = oidcLoginTrackerProvider;
  }

  public static MembersInjector<OidcRedirectReceiverActivity> create(
      Provider<OidcLoginTracker> oidcLoginTrackerProvider) {
    return new OidcRedirectReceiverActivity_MembersInjector(oidcLoginTrackerProvider);
  }

  public static MembersInjector<OidcRedirectReceiverActivity> create(
      javax.inject.Provider<OidcLoginTracker> oidcLoginTrackerProvider) {
    // Accepts the javax.inject provider type and adapts it before storing it.
    return new OidcRedirectReceiverActivity_MembersInjector(Providers.asDaggerProvider(oidcLoginTrackerProvider));
  }

  @Override
  public void injectMembers(OidcRedirectReceiverActivity instance) {
    // Resolves the provider on every injection, so each activity instance gets whatever the
    // binding's scope yields.
    injectOidcLoginTracker(instance, oidcLoginTrackerProvider.get());
  }

  public static void injectOidcLoginTracker(OidcRedirectReceiverActivity instance,
      OidcLoginTracker oidcLoginTracker) {
    // A plain field write: the field must be reachable from this package, and a null tracker is
    // stored as it is.
    instance.oidcLoginTracker = oidcLoginTracker;
  }
}

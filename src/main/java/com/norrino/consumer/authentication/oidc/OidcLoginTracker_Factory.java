/*
 * Supplies OidcLoginTracker instances, which take no dependencies, through one lazily created
 * shared factory.
 */
package com.norrino.consumer.authentication.oidc;

import dagger.internal.Factory;

public final class OidcLoginTracker_Factory implements Factory<OidcLoginTracker> {
  @Override
  public OidcLoginTracker get() {
    // Builds a new tracker on each call; any sharing comes from how the caller scopes the binding.
    return newInstance();
  }

  public static OidcLoginTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OidcLoginTracker newInstance() {
    return new OidcLoginTracker();
  }

  private static final class InstanceHolder {
    static final OidcLoginTracker_Factory INSTANCE = new OidcLoginTracker_Factory();
  }
}

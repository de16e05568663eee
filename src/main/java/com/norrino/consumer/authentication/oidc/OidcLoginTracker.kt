/*
 * Singleton holding an atomic flag, read by the redirect activity, for an in-progress OIDC login.
 */
package com.norrino.consumer.authentication.oidc

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OidcLoginTracker @Inject constructor() {
  val isLoggingIn = AtomicBoolean(false)
}

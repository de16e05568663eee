/*
 * Outcomes of an OIDC login. Only a failure carries a nullable throwable.
 */
package com.norrino.consumer.authentication.oidc

sealed class OidcNavigationEvent {
  object LoginSuccess : OidcNavigationEvent()
  object LoginCancelled : OidcNavigationEvent()
  data class LoginFailed(val throwable: Throwable?) : OidcNavigationEvent()
}

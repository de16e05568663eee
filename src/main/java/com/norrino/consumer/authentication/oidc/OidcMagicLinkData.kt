/*
 * Bundles a decoded JWT with an authorization code and redirect URL.
 */
package com.norrino.consumer.authentication.oidc

import com.auth0.jwt.interfaces.DecodedJWT

data class OidcMagicLinkData(
  val key: DecodedJWT,
  val authorizationCode: String,
  val redirectUrl: String,
)

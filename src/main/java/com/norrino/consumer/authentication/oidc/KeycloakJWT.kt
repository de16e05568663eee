/*
 * Parsed Keycloak token claims, all nullable: client, redirect, issue and expiry times, nonce,
 * state, issuer.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri
import java.util.Date

data class KeycloakJWT(
  val clientId: String?,
  val redirectUri: Uri?,
  val issuedAt: Date?,
  val expiresAt: Date?,
  val nonce: String?,
  val state: String?,
  val issuer: String?
)

/*
 * Exception for an unsupported client ID that keeps the URI and reports its path.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri

class UnsupportedKeycloakClientError(
  val uri: Uri,
  clientId: String
) : Exception(
  "clientId $clientId not supported with path ${uri.path}"
)

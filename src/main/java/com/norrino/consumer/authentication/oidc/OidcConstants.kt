/*
 * Holds the OIDC client settings as compile-time constants in a companion of a sealed class. They
 * cover the host, realm, scopes, client id, redirect URI, discovery path and logout parameters.
 */
package com.norrino.consumer.authentication.oidc

sealed class OidcConstants {
  companion object {
    const val HOST = "mobile.id.vendor.example"
    const val HOST_IDENTIFIER = "OIDC_HOST_IDENTIFIER"

    const val REALM = "leads-consumer"
    const val SCOPE_OPENID = "openid"
    const val SCOPE_PROFILE = "profile"
    const val CLIENT_ID = "YOUR_CLIENT_ID"
    const val URL_AUTH_REDIRECT = "com.example.consumer.android://vendor.example"
    /**
     * The discovery path has no leading slash, while the logout endpoint starts with one and
     * embeds the realm.
     */
    const val DISCOVERY_URL_PATH = ".well-known/openid-configuration"

    const val LOGOUT_DEFAULT_ENDPOINT = "/realms/leads-consumer/protocol/openid-connect/logout"
    const val LOGOUT_ID_TOKEN_HINT = "id_token_hint"

    const val QUERY_PARAM_AUTH_REDIRECT_DESTINATION = "destination"
  }
}

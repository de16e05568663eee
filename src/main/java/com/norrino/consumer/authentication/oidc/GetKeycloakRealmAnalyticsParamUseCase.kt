/*
 * Derives an analytics realm name from the issuer of the stored access token, taking the last path
 * segment of the issuer URL and using "ads-user" when there is no token, issuer or segment.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.firstOrNull
import net.openid.appauth.AuthState
import javax.inject.Inject

class GetKeycloakRealmAnalyticsParamUseCase @Inject constructor(
  private val authStore: DataStore<AuthState>,
  private val keycloakUtils: KeycloakUtils
) {
  suspend operator fun invoke(): String {
    // firstOrNull reads only the first emission, so this is a one-time snapshot of the store.
    val jwt = authStore.data.firstOrNull()?.accessToken?.let {
      keycloakUtils.getTokenJWT(it)
    }

    return when {
      jwt?.issuer.isNullOrEmpty() -> DEFAULT_REALM
      else -> jwt?.issuer?.let { Uri.parse(it) }?.lastPathSegment ?: DEFAULT_REALM
    }
  }

  companion object {
    const val DEFAULT_REALM = "ads-user"
  }
}

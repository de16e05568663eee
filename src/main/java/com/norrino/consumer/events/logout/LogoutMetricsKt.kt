/*
 * Reports a logout as a "Mobile App Health" event. It maps the authentication type to oidc, legacy
 * or not authenticated, and builds the fixed alert fields plus the source. It then appends any
 * error details and the caller's extra parameters.
 */
@file:JvmName("LogoutMetricsKt")

package com.norrino.consumer.events.logout

import com.norrino.consumer.entity.AuthenticationType
import com.norrino.library.logging.EventLogger

fun EventLogger.onLogout(
    source: LogoutMetrics.LogoutSource,
    authenticationType: AuthenticationType?,
    errorCode: String? = null,
    errorDescription: String? = null,
    additionalParams: Map<String, Any?> = mapOf()
) {
    val authTypeValue = authenticationType?.let {
        if (it.isOIDCAuthed) {
            LogoutMetrics.OIDC_AUTH_TYPE
        } else {
            LogoutMetrics.LEGACY_AUTH_TYPE
        }
    } ?: LogoutMetrics.NOT_AUTHENTICATED


    // additionalParams are merged last, so a caller key such as source or authType replaces the
    // built value.
    event(
        "Mobile App Health", mapOf(
            "alertLocation" to LogoutMetrics.AUTHENTICATION_LIFECYCLE,
            "alertDescription" to LogoutMetrics.LOGOUT_PERFORMED,
            LogoutMetrics.SOURCE to source.name,
            LogoutMetrics.AUTH_TYPE to authTypeValue
        ).let { params ->
            if (errorCode != null && errorDescription != null) {
                // Error text is added only when both code and description are non-null; either one
                // alone is dropped.
                params.plus(
                    listOf<Pair<String, String>>(
                        LogoutMetrics.ADDITIONAL_INFO to "errorCode: $errorCode, errorDescription: $errorDescription"
                    )
                )
            } else {
                params
            }
        }.plus(additionalParams)
    )
}

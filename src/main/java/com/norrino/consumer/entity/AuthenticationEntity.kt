/*
 * Holds the result of authenticating a user and decides whether it still counts as valid. The
 * access level is derived once from the authentication type when the object is built, and both
 * permission checks delegate to it. isValid applies a rule per type: hash and password types need
 * a non-empty hash, OIDC always passes, and soft-hash and comm-URL types also expire a set number
 * of days after the start of the authentication day. fromOidcTokens builds an OIDC entity from a
 * JWT access token, with an empty hash and the current time.
 */
package com.norrino.consumer.entity

import com.auth0.jwt.JWT
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class AuthenticationEntity(val hardEntityHash: String, @JvmField val entityId: Long, val authenticationType: AuthenticationType, val authenticationDate: Date) : Serializable {

    val entityHash: String
        get() = this.hardEntityHash

    val accessLevel: AccessLevel =
        AccessLevel.getAccessLevelForAuthType(authenticationType)

    fun canShowPersonalInformation(): Boolean {
        val result: Boolean
        // Personal information may be shown only when this access level has rights to
        // AccessLevel.SR.
        result = accessLevel.hasRightsTo(AccessLevel.SR)
        return result
    }

    fun hasRightsTo(accessLevel: AccessLevel): Boolean {
        val result: Boolean
        result = this.accessLevel.hasRightsTo(accessLevel)
        return result
    }

    fun isValid(softAuthTimeoutDays: Int, commUrlTimeoutDays: Int): Boolean {
        var result = false
        // BYPASSED and NONE fall into the empty else branch, so they are never valid.
        when (this.authenticationType) {
            AuthenticationType.ENTITY_HASH, AuthenticationType.PASSWORD, AuthenticationType.SINGLE_USE_HASH -> result = hardEntityHash.isNotEmpty()
            AuthenticationType.OIDC -> result = true
            AuthenticationType.SOFT_ENTITY_HASH -> result =
                hardEntityHash.isNotEmpty() && !isAuthenticationExpired(softAuthTimeoutDays)
            AuthenticationType.COMM_URL -> result =
                hardEntityHash.isNotEmpty() && !isAuthenticationExpired(commUrlTimeoutDays)
            else -> {
            }
        }
        return result
    }

    private fun isAuthenticationExpired(daysAllowed: Int): Boolean {
        var isExpired = false
        if (this.authenticationType == AuthenticationType.OIDC) {
            isExpired = false
        } else {
            val endDate = initializeCalendarForMidnight(authenticationDate)
            // Adding one extra day keeps the whole last day valid: authenticated at 15:00 on day 1
            // with daysAllowed 2, the end is midnight starting day 4.
            endDate.add(Calendar.DAY_OF_MONTH, daysAllowed + 1)
            isExpired = Date().after(endDate.time)
        }

        return isExpired
    }

    private fun initializeCalendarForMidnight(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        cal.timeZone = TimeZone.getTimeZone("America/Denver")
        return cal
    }

    companion object {
        @JvmStatic
        @Throws(IllegalStateException::class)
        fun fromOidcTokens(accessToken: String): AuthenticationEntity {
            val decoded = JWT.decode(accessToken)
            val leadsString =
                decoded.getClaim("leads").asMap()?.get("sub").toString()
            val entityId = leadsString.toLongOrNull()
                ?: throw IllegalStateException("Invalid access token")
            return AuthenticationEntity("", entityId, AuthenticationType.OIDC, Date())
        }
    }
}

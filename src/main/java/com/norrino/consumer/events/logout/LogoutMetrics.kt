/*
 * Holds the keys and values used when reporting a logout to the event logger, plus the set of
 * places a logout can start from.
 */
package com.norrino.consumer.events.logout

class LogoutMetrics {
    companion object {
        const val AUTHENTICATION_LIFECYCLE = "Authentication Lifecycle"
        const val LOGOUT_PERFORMED = "Logout Performed"
        const val SOURCE = "source"
        const val AUTH_TYPE = "authType"
        const val ADDITIONAL_INFO = "additionalInfo"

        /**
         * These are the possible authType values; NOT_AUTHENTICATED is used when no authentication
         * type is known.
         */
        const val OIDC_AUTH_TYPE = "oidc"
        const val LEGACY_AUTH_TYPE = "legacy"
        const val NOT_AUTHENTICATED = "not authenticated"

    }

    /**
     * Each constant's name is sent as written as the source value, so renaming one changes the
     * reported data.
     */
    enum class LogoutSource {
        logoutButtonTap,
        getUserInfoUnauthorizedForLoginFlow,
        getUserInfoUnauthorizedForUserVerification,
        splitForcedLogout,
        authExpired,
        keycloakRefreshTokenExpired,
        welcomeBackSignIn,
        loginMethod,
        angiKeyEntityInvalid,
        accountSwitch,
        failedResetPassword,
        onboardingSignIn,
        accessTokenExpired,
        submitProjectWithDifferentEmail,
        networkErrorHandler
    }
}

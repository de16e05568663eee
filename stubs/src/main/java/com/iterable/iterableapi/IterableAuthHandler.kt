// Stand-in for the Iterable Android SDK (com.iterable:iterableapi, not served): the auth-handler
// callbacks the app implements to hand the SDK its JWTs.
package com.iterable.iterableapi

interface IterableAuthHandler {
    /** A fresh JWT for the current user, or null when none can be had. */
    fun onAuthTokenRequested(): String?
    fun onTokenRegistrationSuccessful(authToken: String)
    fun onAuthFailure(authFailure: AuthFailure)
}

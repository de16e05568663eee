/*
 * Turns a failed network call into an error dialog. handle first brings the throwable into the
 * standard network error form, then picks a dialog by its class. An unauthorized error also
 * records a logout metric and logs the user out before showing the client error dialog. Dialogs
 * are posted to the activity's UI thread, so handle may be called from a background thread. It
 * returns true when a dialog was shown and false otherwise, leaving the caller to handle that
 * error.
 */
package com.norrino.consumer.utility

import android.app.Activity
import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.library.logging.EventLogger
import com.norrino.webservice.NetworkCall
import com.norrino.webservice.exception.ObriDexStandardNetworkError
import com.norrino.webservice.exception.HttpClientException
import com.norrino.webservice.exception.HttpServerException
import com.norrino.webservice.exception.HttpUnauthorizedException
import com.norrino.webservice.exception.NetworkUnavailableException
import javax.inject.Inject

class NetworkErrorHandlerDialog @Inject constructor(
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository,
    private val eventLogger: EventLogger,
) {

    /**
     * The injected context must be an Activity, or construction throws ClassCastException.
     */
    val activity = context as Activity

    fun handle(
        throwable: Throwable,
        tryAgain: () -> Unit,
        dismiss: () -> Unit,
        serverErrorText: String,
        clientErrorText: String,
        state: BottomNavigationView2020.State? = null
    ): Boolean {
        // Errors already in standard form are used as they are; all others go through the
        // conversion.
        val standardException = if (throwable is ObriDexStandardNetworkError) {
            throwable
        } else {
            NetworkCall.Util.convertToStandardNetworkException(throwable)
        }
        when (standardException) {
            is NetworkUnavailableException -> {
                activity.runOnUiThread {
                    // Network-unavailable errors get both dismiss and tryAgain, and no message
                    // text.
                    ErrorDialogUtility.showNetworkError(context, dismiss, tryAgain, state)
                }
                return true
            }
            is HttpServerException -> {
                activity.runOnUiThread {
                    // Server errors offer a retry and hand the exception and server text to the
                    // dialog.
                    ErrorDialogUtility.showServerError(
                        context,
                        serverErrorText,
                        dismiss,
                        tryAgain,
                        standardException,
                        state
                    )
                }
                return true
            }
            is HttpClientException -> {
                activity.runOnUiThread {
                    // Client errors get only dismiss, with no retry callback.
                    ErrorDialogUtility.showClientError(
                        context,
                        clientErrorText,
                        dismiss,
                        standardException,
                        state
                    )
                }
                return true
            }
            is HttpUnauthorizedException -> {
                // This runs before logout, so the authentication type is read from the cache
                // first.
                eventLogger.onLogout(
                    LogoutMetrics.LogoutSource.networkErrorHandler,
                    authenticationRepository.getCachedAuthEntity()?.authenticationType
                )
                // Logout runs on the calling thread; only the dialog is posted to the UI thread.
                authenticationRepository.logout(false)
                activity.runOnUiThread {
                    ErrorDialogUtility.showClientError(
                        context,
                        clientErrorText,
                        dismiss,
                        standardException,
                        state
                    )
                }
                return true
            }
            else -> {
                // Unmatched types show nothing, so the caller must handle them.
                return false
            }
        }
    }
}

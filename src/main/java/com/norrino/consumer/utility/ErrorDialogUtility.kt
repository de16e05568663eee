/*
 * Shows one error dialog at a time for network, client and server failures, and logs an "Error
 * Message" page view for every request, even when a dialog is already up. Each public entry point
 * builds a message from a string resource and passes it, with the throwable and bottom-nav state,
 * to getErrorParameters for the analytics map. It then returns early if the dialog held in
 * errorDialog is still showing, and otherwise hands off to showNetworkErrorDialog. That method
 * posts the build to a Handler, stores the new dialog in errorDialog, and wires its two buttons to
 * log an event, dismiss, and run the caller's callback. The shorter overloads forward nulls to the
 * full versions, because Java callers can't use Kotlin default arguments.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.load.HttpException
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020.State
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.webservice.exception.HttpClientException
import com.norrino.webservice.exception.HttpServerException
import com.norrino.webservice.exception.HttpUnauthorizedException
import com.norrino.webservice.exception.HttpUnknownException

import timber.log.Timber

object ErrorDialogUtility {

    /**
     * This is overwritten each time a dialog is built, so it always points at the most recent one.
     * It is cleared when that dialog is dismissed, so its context is not kept after it is closed.
     */
    private var errorDialog: AlertDialog? = null

    /**
     * Network errors always show the retry button, since showPositive is passed as true. If
     * tryAgain is null, that button only logs and dismisses.
     */
    @JvmStatic
    fun showNetworkError(
        context: Context,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?,
        state: State? = null
    ) {
        val networkErrorText = context.resources.getString(R.string.error_dialog_network)
        val errorParameters: Map<String, String> = getErrorParameters(
            context = context,
            errorText = networkErrorText,
            throwable = null,
            bottomNavState = state
        )
        ManagerFactory.getInstance().eventLogger.onPageView(
            "Error Message",
            errorParameters
        )
        // Logging has already happened above. A call made while another error dialog is up is
        // still reported as a page view, but it shows nothing new and its callbacks are never
        // used.
        val dialog = errorDialog
        if (dialog?.isShowing == true) {
            return // an error dialog is already showing
        }
        val errorMessage = context.resources.getString(R.string.error_dialog_network)
        showNetworkErrorDialog(context, errorMessage, dismiss, tryAgain, true)
    }

    @JvmStatic
    fun showNetworkError(
        context: Context,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?
    ) = showNetworkError(context, dismiss, tryAgain, null)

    /**
     * The retry button appears only when tryAgain is non-null. showClientError always passes null,
     * so its dialogs offer dismiss only.
     */
    fun showClientErrorWithText(
        context: Context,
        errorText: String,
        dismiss: (() -> Unit)? = null,
        tryAgain: (() -> Unit)? = null,
        throwable: Throwable?,
        state: State?
    ) {
        val clientErrorMessage = context.resources.getString(R.string.error_dialog_client)
            .format(errorText)
        val errorParameters: Map<String, String> = getErrorParameters(
            context = context,
            errorText = clientErrorMessage,
            throwable = throwable,
            bottomNavState = state
        )
        ManagerFactory.getInstance().eventLogger.onPageView(
            "Error Message",
            errorParameters
        )
        val dialog = errorDialog
        if (dialog?.isShowing == true) {
            return // an error dialog is already showing
        }
        // The dialog body is errorText as passed in. The formatted client message above goes only
        // into the analytics map.
        showNetworkErrorDialog(context, errorText, dismiss, tryAgain, tryAgain != null)
    }

    /**
     * errorText may be null. It is formatted into the error_dialog_server resource for both the
     * analytics copy and the dialog body, and the retry button is always shown.
     */
    fun showServerError(
        context: Context,
        errorText: String?,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?,
        throwable: Throwable? = null,
        state: State? = null
    ) {
        val serverErrorMessage = context.resources.getString(R.string.error_dialog_server)
            .format(errorText)
        val errorParameters: Map<String, String> = getErrorParameters(
            context = context,
            errorText = serverErrorMessage,
            throwable = throwable,
            bottomNavState = state
        )
        ManagerFactory.getInstance().eventLogger.onPageView(
            "Error Message",
            errorParameters
        )
        val errorMessage = context.resources.getString(R.string.error_dialog_server)
            .format(errorText)
        val dialog = errorDialog
        if (dialog?.isShowing == true) {
            return // an error dialog is already showing
        }
        showNetworkErrorDialog(context, errorMessage, dismiss, tryAgain, true)
    }

    /**
     * Forwards with no throwable and no bottom-nav state, so the logged errorType is "0" and
     * errorLocation is the context's class name.
     */
    fun showServerError(
        context: Context,
        errorText: String?,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?
    ) = ErrorDialogUtility.showServerError(
        context,
        errorText,
        dismiss,
        tryAgain,
        null,
        null
    )

    /**
     * Forwards with no bottom-nav state, so errorLocation falls back to the context's class name.
     */
    fun showServerError(
        context: Context,
        errorText: String?,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?,
        throwable: Throwable?
    ) = ErrorDialogUtility.showServerError(
        context,
        errorText,
        dismiss,
        tryAgain,
        throwable,
        null
    )

    /**
     * Unlike showServerError, errorText is used unchanged as both the logged copy and the dialog
     * body, with no resource template around it.
     */
    fun showServerErrorWithText(
        context: Context,
        errorText: String,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?,
        throwable: Throwable? = null,
        state: State? = null
    ) {
        val errorParameters: Map<String, String> = getErrorParameters(
            context = context,
            errorText = errorText,
            throwable = throwable,
            bottomNavState = state
        )
        ManagerFactory.getInstance().eventLogger.onPageView(
            "Error Message",
            errorParameters
        )
        val dialog = errorDialog
        if (dialog?.isShowing == true) {
            return // an error dialog is already showing
        }
        showNetworkErrorDialog(context, errorText, dismiss, tryAgain, true)
    }

    /**
     * Forwards with no throwable or state, so errorType is logged as "0".
     */
    fun showServerErrorWithText(
        context: Context,
        errorText: String,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?
    ) = ErrorDialogUtility.showServerErrorWithText(
        context,
        errorText,
        dismiss,
        tryAgain,
        null,
        null
    )

    fun showServerErrorWithText(
        context: Context,
        errorText: String,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?,
        throwable: Throwable?
    ) = ErrorDialogUtility.showServerErrorWithText(
        context,
        errorText,
        dismiss,
        tryAgain,
        throwable,
        null
    )

    /**
     * errorText is wrapped in the error_dialog_client template here. It is then passed on with
     * tryAgain set to null, so the dialog has no retry button.
     */
    fun showClientError(
        context: Context,
        errorText: String?,
        dismiss: (() -> Unit)?,
        throwable: Throwable? = null,
        state: State? = null
    ) {
        val errorMessage = context.resources.getString(R.string.error_dialog_client)
            .format(errorText)
        ErrorDialogUtility.showClientErrorWithText(
            context = context,
            errorText = errorMessage,
            dismiss = dismiss,
            tryAgain = null,
            throwable = throwable,
            state = state
        )
    }

    fun showClientError(
        context: Context,
        errorText: String?,
        dismiss: (() -> Unit)?
    ) = showClientError(context, errorText, dismiss, null, null)

    fun showClientError(
        context: Context,
        errorText: String?,
        dismiss: (() -> Unit)?,
        throwable: Throwable?
    ) = showClientError(context, errorText, dismiss, throwable, null)

    private fun showNetworkErrorDialog(
        context: Context,
        message: String,
        dismiss: (() -> Unit)?,
        tryAgain: (() -> Unit)?,
        showPositive: Boolean
    ) {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread. The dialog is built and shown on a later pass of
        // that loop, after the caller has returned.
        Handler().post {
            try {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val alertView = inflater.inflate(R.layout.ha_custom_network_alert_layout, null)

                // ContextThemeWrapper applies AlertDialogTheme on top of the given context's
                // theme.
                val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogTheme)).create()
                // The dialog is stored before show() so that later calls see it. The listener
                // below clears the field only if no newer dialog has replaced it, so dismissing an
                // old dialog can't wipe out the reference to the current one.
                errorDialog = dialog
                dialog.setOnDismissListener { if (errorDialog === dialog) errorDialog = null }
                errorDialog?.setView(alertView)
                // Back presses and outside taps won't close the dialog; only the two buttons do.
                errorDialog?.setCancelable(false)

                val messageView = alertView.findViewById<TextView>(R.id.network_alert_body_text)
                messageView.text = message

                // When false, the positive button is removed from the layout with GONE, leaving
                // only dismiss.
                if (showPositive) {
                    alertView.findViewById<View>(R.id.network_alert_positive)
                        .setOnClickListener {
                            ManagerFactory.getInstance().eventLogger.event(
                                "Error Message_Try Again"
                            )
                            // The dialog is dismissed before the callback runs, so the retry
                            // starts with this dialog already closing.
                            dialog.dismiss()
                            tryAgain?.invoke()
                        }
                } else {
                    alertView.findViewById<View>(R.id.network_alert_positive).visibility = View.GONE
                }

                alertView.findViewById<View>(R.id.network_alert_negative)
                    .setOnClickListener {
                        ManagerFactory.getInstance().eventLogger.event("Error Message_Dismiss")
                        dialog.dismiss()
                        dismiss?.invoke()
                    }

                errorDialog?.show()
            } catch (e: WindowManager.BadTokenException) {
                // The context's window may no longer be valid; log it and skip the dialog
                Timber.e(e)
            }
        }
    }

    /**
     * Builds the analytics map with four keys: errorCopy, errorType, errorLocation and consumerID.
     */
    private fun getErrorParameters(
        context: Context,
        errorText: String,
        throwable: Throwable?,
        bottomNavState: State?
    ): Map<String, String> {
        val parameters = HashMap<String, String>()
        parameters["errorCopy"] = errorText

        // Get Status Code
        var statusCode = 0
        // The checks run in order and are not exclusive, so if a throwable matched more than one
        // type, the last match wins. A null or any other throwable leaves 0.
        if (throwable is HttpClientException) {
            statusCode = throwable.httpStatusCode
        }
        if (throwable is HttpServerException) {
            statusCode = throwable.httpStatusCode
        }
        if (throwable is HttpUnauthorizedException) {
            statusCode = throwable.httpStatusCode
        }
        if (throwable is HttpUnknownException) {
            statusCode = throwable.httpStatus
        }
        if (throwable is HttpException) {
            statusCode = throwable.statusCode
        }
        parameters["errorType"] = statusCode.toString()

        // For example, an IOException leaves statusCode at 0, so errorType is "0" and an extra
        // "Unable To Map Status Code" event records throwable.toString(). A null throwable logs
        // the string "null".
        if (statusCode <= 0) {
            ManagerFactory.getInstance().eventLogger.event(
                "Error Message_Unable To Map Status Code",
                mapOf("throwable" to throwable.toString())
            )
        }

        // Only the three named tabs are used as the location. Any other state, or null, falls back
        // to the fully qualified class name of the context, such as the hosting Activity's.
        val location = if (bottomNavState == State.HOME ||
            bottomNavState == State.PROJECTS ||
            bottomNavState == State.INBOX) {
            bottomNavState.name
        } else {
            context::class.java.name
        }
        parameters["errorLocation"] = location

        // "0" is logged when there is no cached consumer or it has no entityId.
        val consumerId = ConsumerManager.getInstance().cachedConsumer?.entityId?.toString() ?: "0"
        parameters["consumerID"] = consumerId
        return parameters
    }
}

package com.norrino.consumer.utility

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Contract for app-styled overlays and two-button alerts shown by implementers.
 */
interface HACustomAlerts {

    fun showHAOverlay(
        headerText: String,
        bodyText: String,
        buttonLabel: String,
        topImage: Drawable? = null,
        buttonListener: View.OnClickListener? = null
    )

    /**
     * @param showPrimaryButtonSpinnerWhenClicked if this is true then when the primary button is clicked the text will be hidden, a spinner will be show in its place, and the button will be disabled.
     */
    fun showHAOverlay(
        headerText: String,
        bodyText: String,
        buttonLabel: String,
        secondaryButtonLabel: String? = null,
        topImage: Drawable? = null,
        buttonListener: View.OnClickListener? = null,
        secondaryButtonListener: View.OnClickListener? = null,
        showPrimaryButtonSpinnerWhenClicked: Boolean = false
    )

    /**
     * The negative label and both button actions may be null. The caller sets cancelable.
     */
    fun showHAAlert(
        headerText: String,
        bodyText: String,
        positiveButtonLabel: String,
        negativeButtonLabel: String?,
        positiveRunnable: Runnable?,
        negativeRunnable: Runnable?,
        cancelable: Boolean
    )

    fun dismissHAOverlay()
}

/*
 * Shows and dismisses a loading dialog kept under one fragment tag, shows a full-screen loading
 * overlay, and builds a custom alert dialog. The Activity and Fragment entry points pass their
 * fragment manager to the FragmentManager versions, which do the work. Showing always dismisses
 * any tagged dialog first, then looks the tag up again, creates a new ProgressDialog if none
 * remains and adds it. The overlay and the alert dialog are returned to the caller, who must keep
 * them in order to dismiss them later.
 */
package com.norrino.consumer.extensions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MaterialAlertDialogContentsBinding
import com.norrino.consumer.dialogs.ProgressDialog
import com.norrino.consumer.utility.view.PopupView
import timber.log.Timber

/**
 * Show and dismiss find the dialog only through this tag, so both must use the same fragment
 * manager.
 */
private const val LOADING_DIALOG = "LOADING_DIALOG"

fun AppCompatActivity.showLoadingDialogExt(@StringRes stringId: Int) {
    supportFragmentManager.showLoadingDialog(stringId, this)
}

fun Fragment.showLoadingDialog(@StringRes stringId: Int) {
    // The dialog belongs to the parent fragment manager, so it has to be dismissed through a
    // fragment with the same parent or through that manager directly.
    parentFragmentManager.showLoadingDialog(stringId, requireContext())
}

fun FragmentManager.showLoadingDialog(@StringRes stringId: Int, context: Context) {
    Timber.v("loadingDialog showLoadingDialog: %s", context.getString(stringId))
    // Dismissing first means repeated calls replace the dialog: showing text A and then text B
    // leaves only one dialog, showing B.
    dismissLoadingDialog()

    var dialog = findFragmentByTag(LOADING_DIALOG) as ProgressDialog?
    if (dialog == null) {
        dialog = ProgressDialog.newInstance(stringId)?.apply {
            // With cancelling turned off, back and outside taps do nothing, so only
            // dismissLoadingDialog removes the dialog.
            setCancelable(false)
        }
    }
    dialog!!.run {
        // This skips an instance that is already added, because a fragment manager rejects adding
        // the same fragment twice.
        if (!isAdded) {
            // If the state is already saved, the exception is swallowed and no dialog appears.
            showAllowingStateLoss(this@showLoadingDialog, LOADING_DIALOG)
        }
    }
}

fun AppCompatActivity.dismissLoadingDialogExt() = supportFragmentManager.dismissLoadingDialog()

fun Fragment.dismissLoadingDialog() = parentFragmentManager.dismissLoadingDialog()

fun FragmentManager.dismissLoadingDialog() {
    (findFragmentByTag(LOADING_DIALOG) as ProgressDialog?)?.run {
        Timber.v(" loadingDialog mLoadingDialog is not null")
        try {
            // dismissNow removes the fragment at once, but it throws once the state is saved.
            dismissNow()
        } catch (ise: IllegalStateException) {
            //no need to do anything here. We just need to catch the potential exception
        }
    }

    // The second lookup catches a dialog that is still registered, for example after the caught
    // failure above; this call is not wrapped, so its exception reaches the caller.
    if (findFragmentByTag(LOADING_DIALOG) != null) {
        Timber.v(" loadingDialog findFragmentByTag is not null")
        (findFragmentByTag(LOADING_DIALOG) as DialogFragment).dismissNow()
    }
}


/**
 * The image turns from 0 to 360 degrees about its centre, with a period taken from a resource, and
 * restarts forever. The returned PopupView is the caller's handle for removing the overlay.
 */
fun Context.showLargeLoadingDialogExt(@StringRes stringId: Int, rootView: View): PopupView =
    PopupView.showViewAsPopupWithTransparentBackground(
        rootView,
        layoutId = R.layout.view_large_loading_overlay,
        viewInflatedListener = { view ->
            view.findViewById<TextView>(R.id.loading_text).text = getString(stringId)

            val spinner = view.findViewById<ImageView>(R.id.orange_spinner)
            val rotate = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotate.duration = view.resources
                .getInteger(R.integer.opportunity_lead_flip_interval).toLong()
            rotate.repeatCount = Animation.INFINITE
            rotate.repeatMode = Animation.RESTART
            spinner.startAnimation(rotate)
        }
    )

@Deprecated("Use AlertModalBuilder from AngiUI library instead")
fun Context.showAlertDialog(
    headerText: String,
    bodyText: String,
    positiveButtonLabel: String,
    negativeButtonLabel: String? = null,
    topImage: Drawable? = null,
    positiveButtonClickListener: View.OnClickListener? = null,
    negativeButtonClickListener: View.OnClickListener? = null,
    isCancelable: Boolean = true,
    autoDismiss: Boolean = true,
    showPositiveButtonSpinnerWhenClicked: Boolean = false,
): AlertDialog {
    val binding = MaterialAlertDialogContentsBinding.inflate(LayoutInflater.from(this))
    val root = binding.root
    val headerTv = binding.materialAlertDialogHeaderTv
    val contentTv = binding.materialAlertDialogContentTv
    val positiveButton = binding.materialAlertDialogButton
    val secondaryButton = binding.materialAlertDialogSecondaryButton
    val spinner = binding.materialAlertDialogButtonSpinnerAnimation


    val dialogBuilder = AlertDialog.Builder(this)
        .setCancelable(isCancelable)
        .setView(root)

    val dialog = dialogBuilder.create()
    // A transparent window lets the inflated layout's own background and shape show.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    root.apply {
        isVisible = true
        isClickable = true
    }

    topImage?.let {
        binding.materialAlertDialogTopIv.apply {
            setImageDrawable(it)
            isVisible = true
        }
    }

    headerTv.text = headerText

    // An empty body hides the text view completely instead of leaving a blank gap.
    if (bodyText.isEmpty()) {
        contentTv.isVisible = false
    } else {
        contentTv.text = bodyText
    }

    positiveButton.text = positiveButtonLabel
    // A click disables the secondary button so it cannot also fire. With autoDismiss set to false
    // and a listener given, the dialog stays open and the caller must dismiss the returned dialog.
    positiveButton.setOnClickListener { view ->
        spinner.isVisible = showPositiveButtonSpinnerWhenClicked
        secondaryButton.isEnabled = false
        positiveButtonClickListener?.onClick(view)
        if (autoDismiss || positiveButtonClickListener == null) {
            dialog.dismiss()
        }
    }

    // The secondary button is shown and wired only when it has a label; otherwise it stays hidden.
    secondaryButton.isVisible = when {
        negativeButtonLabel != null -> {
            secondaryButton.text = negativeButtonLabel
            secondaryButton.setOnClickListener { view ->
                negativeButtonClickListener?.onClick(view)
                if (autoDismiss || negativeButtonClickListener == null) {
                    dialog.dismiss()
                }
            }
            true
        }
        else -> false
    }
    // The dialog is already showing when it is returned.
    dialog.show()

    return dialog
}

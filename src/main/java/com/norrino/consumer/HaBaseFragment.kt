/*
 * Base fragment that gives its subclasses shared UI helpers, with Hilt injection and an optional
 * layout id passed up to the Fragment constructor. A blocking loading dialog is tracked both in a
 * field and under the LOADING_DIALOG tag in the fragment manager, and showing one always first
 * dismisses whatever the field or the tag holds. A blurred happiness overlay stays in a field
 * until one of its close paths dismisses it. Tab navigation goes through the host activity when it
 * is a BottomNavActivity.
 */
package com.norrino.consumer

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.dialogs.ProgressDialog
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.utility.view.PopupView

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
open class HaBaseFragment(@LayoutRes open val contentLayoutId: Int = 0) : Hilt_HaBaseFragment(contentLayoutId) {

    /**
     * Popup currently shown by showHappinessOverlay; null when none is shown or after
     * dismissHappinessOverlay.
     */
    var happinessOverlay: PopupView? = null
    /**
     * Last loading dialog this fragment created or reused; it can stay set if dismissing it threw.
     */
    var loadingDialog: ProgressDialog? = null

    companion object {
        /**
         * Tag shared by show and dismiss, so a dialog can still be found and dismissed when the
         * field no longer refers to it.
         */
        const val LOADING_DIALOG = "LOADING_DIALOG"
    }

    /**
     * Shows a non-cancelable progress dialog with the given text; if the fragment manager is null
     * nothing is shown, though the new dialog is still kept in loadingDialog.
     */
    fun showLoadingDialog(@StringRes stringId: Int = R.string.loading) {
        Timber.v("loadingDialog showLoadingDialog: %s", getString(stringId))
        // Clears any earlier dialog, from both the field and the tag, before one is chosen.
        dismissLoadingDialog()
        // Reuses a dialog already registered under the tag that is still showing, and the isAdded
        // check below keeps it from being shown a second time.
        loadingDialog = (fragmentManager?.findFragmentByTag(LOADING_DIALOG) as ProgressDialog?)
            ?.takeIf { it.dialog?.isShowing == true }
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog.newInstance(stringId)
            // Back presses and outside touches don't close it, so callers must dismiss it.
            loadingDialog?.isCancelable = false
        }
        if (loadingDialog == null || !loadingDialog!!.isAdded) {
            fragmentManager?.let { loadingDialog?.show(it, LOADING_DIALOG) }
        }
    }

    /**
     * Dismisses in two passes: first the instance in the field, then whatever fragment is
     * registered under LOADING_DIALOG.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.let {
            Timber.v(" loadingDialog mLoadingDialog is not null")
            try {
                // Allowing state loss lets this run after onSaveInstanceState without throwing for
                // that reason.
                it.dismissAllowingStateLoss()
                // Reached only when dismissal did not throw; a swallowed IllegalStateException
                // leaves the field set.
                loadingDialog = null
            } catch (e: IllegalStateException) {
            }
        }
        // Catches a tagged dialog the field does not point to; anything under this tag must be a
        // DialogFragment, or the cast throws.
        val fragment = fragmentManager?.findFragmentByTag(LOADING_DIALOG)
        fragment?.let {
            Timber.v(" loadingDialog findFragmentByTag is not null")
            (it as DialogFragment).dismissAllowingStateLoss()
        }
    }

    /**
     * Uses the parent fragment manager with the class name as tag; parentFragmentManager throws
     * IllegalStateException when the fragment is not attached.
     */
    fun showCustomAlert(
        header: String,
        body: String?,
        positiveBtn: String,
        negativeBtn: String? = "",
        isCancelable: Boolean = false,
        listener: CommonHADialogFragment.CommonHADialogListener?,
    ) {
        CommonHADialogFragment.newInstance(header, body, positiveBtn, negativeBtn, listener, isCancelable)
            .show(parentFragmentManager, CommonHADialogFragment::class.java.name)
    }

    fun showHappinessOverlay(
        overlayShownCallback: (() -> Unit)?,
        learnMoreCallback: (() -> Unit)?,
        closeXCallback: (() -> Unit)?,
        closeBtnCallback: (() -> Unit)?,
        closeBackgroundCallback: (() -> Unit)?,
    ) {
        // Does nothing without a view, so the overlay only appears between view creation and
        // destruction.
        view?.let {
            happinessOverlay = PopupView.showViewAsPopupWithBlurBackground(
                rootView = it,
                layoutId = R.layout.happiness_guarantee_overlay_dialog,
                viewInflatedListener = { view ->
                    overlayShownCallback?.invoke()
                    val closeActionView = view.findViewById<ImageView>(R.id.closeAction)
                    closeActionView.setOnClickListener {
                        // In each close path the caller's callback runs before the overlay is
                        // dismissed.
                        closeXCallback?.invoke()
                        dismissHappinessOverlay()
                    }
                    val closeButton = view.findViewById<Button>(R.id.close_button)
                    closeButton.setOnClickListener {
                        closeBtnCallback?.invoke()
                        dismissHappinessOverlay()
                    }
                    val learnMore = view.findViewById<Button>(R.id.learn_more)
                    learnMore.setOnClickListener {
                        learnMoreCallback?.invoke()
                        // Learn more leaves the overlay open and opens the URL only while an
                        // activity is attached.
                        activity?.let { ExternalWebViewManager.launchUrl(getString(R.string.happiness_url), it) }
                    }
                },
                backgroundClickedListener = {
                    closeBackgroundCallback?.invoke()
                    dismissHappinessOverlay()
                },
            )
        }
    }

    /**
     * Has no effect when no overlay is stored; clearing the field lets a later show start fresh.
     */
    fun dismissHappinessOverlay() {
        happinessOverlay?.popupWindow?.dismiss()
        happinessOverlay = null
    }

    /**
     * requireActivity throws when detached. A BottomNavActivity host switches tabs in place;
     * otherwise a new home activity starts on that tab with args and without the camera redirect.
     */
    internal fun navigateToTab(state: BottomNavigationView2020.State, args: Bundle? = null) {
        val activity = requireActivity()
        if (activity is BottomNavActivity) {
            activity.navigateToTab(state, args)
        } else {
            NavigationHelper.launchNewHomeActivity(activity, showCameraRedirect = false, destination = state, args = args)
        }
    }
}

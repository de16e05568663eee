/*
 * Shows a caller's layout as a full-screen popup over a root view. A background layout, blurred or
 * transparent, is inflated into a PopupWindow that fills its parent, and the caller's layout is
 * added inside it. The window and the content are returned together as a PopupView. The alert
 * helpers build on this: they fill a shared alert layout, make only the parts they were given
 * visible, and wire each button to run its action and then dismiss. Showing is posted to the root
 * view's queue, so a caller on the main thread can still configure the returned views before the
 * window appears.
 */
package com.norrino.consumer.utility.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.norrino.consumer.R
import com.norrino.consumer.extensions.visible
import timber.log.Timber

/**
 * Pairs the window with the inflated content. Callers look up child views through callerView and
 * close the popup through popupWindow.dismiss(). As a data class, equality compares both
 * references.
 */
data class PopupView(val popupWindow: PopupWindow, val callerView: View) {


    companion object {

        @JvmStatic
        fun showViewAsPopupWithBlurBackground(
            rootView: View,
            @LayoutRes layoutId: Int,
            closeOnBackgroundClick: Boolean = true,
            useFadeTransition: Boolean = false,
            viewInflatedListener: (callerView: View) -> Unit = {},
            backgroundClickedListener: () -> Unit = {},
        ): PopupView {
            // useFadeTransition is passed in the last position because the private method takes
            // useTransition as its final parameter.
            return showViewAsPopupWithBackground(
                R.layout.blurred_popup_window, rootView,
                layoutId,
                closeOnBackgroundClick,
                viewInflatedListener,
                backgroundClickedListener,
                useFadeTransition
            )
        }

        @JvmStatic
        fun showViewAsPopupWithTransparentBackground(
            rootView: View,
            @LayoutRes layoutId: Int,
            closeOnBackgroundClick: Boolean = true,
            useFadeTransition: Boolean = false,
            viewInflatedListener: (callerView: View) -> Unit = {},
            backgroundClickedListener: () -> Unit = {},
        ): PopupView {
            // Same as the blurred variant except for the background layout, so behaviour such as
            // background-click handling is identical.
            return showViewAsPopupWithBackground(
                R.layout.transparent_popup_window, rootView,
                layoutId,
                closeOnBackgroundClick,
                viewInflatedListener,
                backgroundClickedListener,
                useFadeTransition
            )
        }

        /**
         * Unlike the lower-level helpers, this defaults closeOnBackgroundClick to false, so the
         * alert stays open until a button dismisses it. It never passes a transition flag, so no
         * fade animation is set.
         */
        @JvmStatic
        fun showHAAlertPopup(
            rootView: View,
            @DrawableRes imageResource: Int? = null,
            primaryButtonAction: () -> Unit = {},
            alertPositiveButtonText: String? = null,
            secondaryButtonAction: () -> Unit = {},
            alertNegativeButtonText: String? = null,
            headerText: String,
            paragraphText: String? = null,
            blurBackground: Boolean = false,
            closeOnBackgroundClick: Boolean = false,
            backgroundClickedListener: () -> Unit = {},
        ): PopupView {
            // Both branches inflate the same alert layout; blurBackground only chooses which
            // background wraps it.
            val popup: PopupView = if (blurBackground) {
                showViewAsPopupWithBlurBackground(
                    rootView=rootView,
                    layoutId=R.layout.ha_custom_alert_popover,
                    closeOnBackgroundClick=closeOnBackgroundClick,
                    backgroundClickedListener=backgroundClickedListener
                )
            } else {
                showViewAsPopupWithTransparentBackground(
                    rootView=rootView,
                    layoutId=R.layout.ha_custom_alert_popover,
                    closeOnBackgroundClick=closeOnBackgroundClick,
                    backgroundClickedListener=backgroundClickedListener
                )
            }

            // show image
            imageResource?.let {
                // The image view is touched only when a resource is given, so its visibility
                // otherwise stays as the layout defines it.
                popup.callerView.findViewById<ImageView>(R.id.image).apply {
                    setImageResource(imageResource)
                    visible()
                }
            }

            // set header text
            popup.callerView.findViewById<TextView>(R.id.alert_header).text =
                headerText

            // show paragraph text if present
            paragraphText?.let {
                // Without paragraphText the body view keeps its layout-defined visibility and
                // text.
                popup.callerView.findViewById<TextView>(R.id.alert_body_text).apply {
                    text = it
                    visible()
                }
            }

            // positive button
            alertPositiveButtonText?.let {
                popup.callerView.findViewById<Button>(R.id.alert_positive).apply {
                    text = it
                    // The action runs before dismiss, so code in primaryButtonAction still sees
                    // the popup showing.
                    setOnClickListener {
                        primaryButtonAction()
                        popup.popupWindow.dismiss()
                    }
                    visible()
                }
            }

            // Negative Button
            alertNegativeButtonText?.let {
                // If a button's text is null, that button gets no click listener and is not made
                // visible, so its action is never reachable.
                popup.callerView.findViewById<Button>(R.id.alert_negative).apply {
                    text = it
                    setOnClickListener {
                        secondaryButtonAction()
                        popup.popupWindow.dismiss()
                    }
                    visible()
                }
            }

            return popup
        }

        @JvmStatic
        fun showHaAlertWithCloseXPopup(
            rootView: View,
            @DrawableRes imageResource: Int? = null,
            primaryButtonAction: () -> Unit = {},
            alertPositiveButtonText: String? = null,
            secondaryButtonAction: () -> Unit = {},
            alertNegativeButtonText: String? = null,
            closeXAction: () -> Unit = {},
            blurBackground: Boolean = false,
            backgroundClickedListener: () -> Unit = {},
            closeOnBackgroundClick: Boolean = false,
            headerText: String,
            paragraphText: String? = null,
        ): PopupView {

            // Delegates all alert setup first, then adds the close control on top of the finished
            // popup.
            val popup = showHAAlertPopup(
                rootView = rootView,
                imageResource = imageResource,
                primaryButtonAction = primaryButtonAction,
                alertPositiveButtonText = alertPositiveButtonText,
                secondaryButtonAction = secondaryButtonAction,
                alertNegativeButtonText = alertNegativeButtonText,
                headerText = headerText,
                paragraphText = paragraphText,
                blurBackground = blurBackground,
                closeOnBackgroundClick = closeOnBackgroundClick,
                backgroundClickedListener = backgroundClickedListener
            )

            popup.callerView.findViewById<View>(R.id.close_action).visible()
            // Like the buttons, the close control runs its action first and then dismisses the
            // window.
            popup.callerView.findViewById<ImageView>(R.id.close_action)?.setOnClickListener {
                closeXAction()
                popup.popupWindow.dismiss()
            }

            return popup
        }

        @JvmStatic
        fun showRetryPopup(
            rootView: View,
            tryAgainAction: () -> Unit = {},
            dismissAction: () -> Unit = {},
            paragraphText: String,
        ): PopupView {

            // The three texts are read from the root view's resources, so they follow its
            // context's locale and configuration.
            val tryAgainText = rootView.context.resources.getString(R.string.retry)
            val dismissText = rootView.context.resources.getString(R.string.ok)
            val headerText = rootView.context.getString(R.string.error_dialog_title)

            // With no image and the defaults left in place, the retry alert uses a transparent
            // background and ignores background taps except for the listener.
            return showHAAlertPopup(
                rootView = rootView,
                imageResource = null,
                primaryButtonAction = tryAgainAction,
                alertPositiveButtonText = tryAgainText,
                secondaryButtonAction = dismissAction,
                alertNegativeButtonText = dismissText,
                headerText = headerText,
                paragraphText = paragraphText
            )
        }

        /**
         * Steps run in this order: inflate the background, build the window, post the show, add
         * the content, set the animation, wire the background click, call the inflated listener.
         * All steps after the post run before the window is actually shown.
         */
        private fun showViewAsPopupWithBackground(
            @LayoutRes popupLayout: Int,
            rootView: View,
            @LayoutRes layoutId: Int,
            closeOnBackgroundClick: Boolean = true,
            viewInflatedListener: (callerView: View) -> Unit = {},
            backgroundClickedListener: () -> Unit = {},
            useTransition: Boolean,
        ): PopupView {
            val inflater = LayoutInflater.from(rootView.context)
            // The cast requires popupLayout's root view to be a FrameLayout; any other root type
            // throws ClassCastException here.
            val popupLayoutView = inflater.inflate(popupLayout, null) as FrameLayout
            // Both dimensions use MATCH_PARENT so the background covers the screen. The final true
            // makes the window focusable.
            val popup = PopupWindow(
                popupLayoutView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
            )
            Timber.d("root view in showViewAsPopupWithBackground $rootView")
            // If the root view's window token is no longer valid, showing fails with
            // BadTokenException. That case is logged and the popup is simply never shown.
            rootView.post {
                try {
                    popup.showAtLocation(rootView, Gravity.CENTER, 0, 0)
                } catch (ex: WindowManager.BadTokenException) {
                    Timber.e(ex)
                }
            }
            // Passing popupLayoutView as parent lets the content's layout params resolve against a
            // FrameLayout. attachToRoot is false because addView attaches it on the next line.
            val callerView = inflater.inflate(layoutId, popupLayoutView, false)
            // A clickable content view consumes taps inside it, so only taps on the surrounding
            // background reach the background listener below.
            callerView.isClickable = true
            popupLayoutView.addView(callerView)
            if (useTransition) {
                // This style applies because the show is posted and has not yet run.
                popup.animationStyle = R.style.PopupViewAnimation
            }
            // backgroundClickedListener fires on every background tap. Dismissal happens only when
            // closeOnBackgroundClick is true.
            popupLayoutView.setOnClickListener {
                backgroundClickedListener()
                if (closeOnBackgroundClick) {
                    popup.dismiss()
                }
            }

            // Runs synchronously, with the content already attached but the window not yet shown.
            viewInflatedListener(callerView)

            return PopupView(popup, callerView)
        }

    }
}

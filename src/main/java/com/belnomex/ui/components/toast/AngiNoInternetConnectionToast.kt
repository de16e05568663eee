/*
 * Builds a bottom bar with a fixed no-internet message, an alert icon and a dismiss action. make
 * picks a parent from the given view and inflates the content without attaching it. It then wraps
 * the content in the bar and wires the content's action to the bar's dismiss. The caller must
 * still call show on the result.
 */
package com.belnomex.ui.components.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewNoInternetToastBinding
import com.google.android.material.snackbar.BaseTransientBottomBar

class AngiNoInternetConnectionToast private constructor(
    parent: ViewGroup,
    content: View,
    callback: com.google.android.material.snackbar.ContentViewCallback
) :
    BaseTransientBottomBar<AngiNoInternetConnectionToast>(parent, content, callback) {

    init {
        // Clearing the bar's own background and padding leaves only the inflated content visible.
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }

    companion object {

        fun make(view: View): AngiNoInternetConnectionToast {

            val parent = findSuitableParent(view)

            val binding = ViewNoInternetToastBinding.inflate(
                LayoutInflater.from(view.context),
                parent,
                false
            )

            // The content root serves as both the content and the animation callback, because it
            // implements ContentViewCallback; the bar is built before bind so the dismiss lambda
            // can capture it.
            val toast = AngiNoInternetConnectionToast(parent, binding.root, binding.root)

            binding.root.bind(
                iconResId = R.drawable.ic_alert,
                text = binding.root.resources.getString(R.string.toast_no_internet_message),
                actionText = binding.root.resources.getString(R.string.dismiss),
                onDismissTapped = { toast.dismiss() }
            )

            return toast
        }

    }

}

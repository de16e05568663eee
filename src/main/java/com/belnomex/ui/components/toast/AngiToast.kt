/*
 * Builds a bottom bar that shows a heading, an optional body, a type icon and a close button in
 * one of two color styles. make chooses a parent from the given view, inflates the content
 * unattached, wraps it in the bar and then binds it. Nothing appears until the caller calls show
 * on the returned toast.
 */
package com.belnomex.ui.components.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belnomex.ui.databinding.ViewToastBinding
import com.google.android.material.snackbar.BaseTransientBottomBar

class AngiToast private constructor(
    parent: ViewGroup,
    content: View,
    callback: com.google.android.material.snackbar.ContentViewCallback
) :
    BaseTransientBottomBar<AngiToast>(parent, content, callback) {

    init {
        // A transparent, unpadded wrapper leaves the content's card as the only visible surface.
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        fun make(
            view: View,
            headingText: String,
            bodyText: String? = null,
            type: AngiToastType = AngiToastType.SUCCESS,
            style: AngiToastStyle = AngiToastStyle.LIGHT
        ): AngiToast {
            val parent = findSuitableParent(view)

            val binding = ViewToastBinding.inflate(
                LayoutInflater.from(view.context),
                parent,
                false
            )

            val toast = AngiToast(parent, binding.root, binding.root)

            // The type supplies the icon id, which may be null, and the style supplies the color
            // pair; tapping close dismisses this toast.
            binding.root.bind(
                icon = type.iconResId,
                heading = headingText,
                body = bodyText,
                backgroundColorResId = style.backgroundColorResId,
                foregroundColorResId = style.foregroundColorResId,
                onCloseTapped = { toast.dismiss() }
            )

            return toast
        }
    }

}

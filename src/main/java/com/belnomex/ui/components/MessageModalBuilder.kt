/*
 * Assembles a message modal step by step: the binding and dialog are made at construction, each
 * setter changes one of them and returns the builder, and show() displays the dialog. Setters may
 * still run after show(), since they act on the live views.
 */
package com.belnomex.ui.components

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belnomex.ui.databinding.LayoutMessageModalBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds a message modal from layout_message_modal: a title, a body and one primary call to
 * action, in the colours of a ModalColorScheme. The CTA dismisses the modal and then runs its
 * action; the dismiss and cancel listeners report how the modal closed.
 */
class MessageModalBuilder(private val context: Context) {

    /**
     * Inflated with no parent; binding.root becomes the dialog's whole view.
     */
    private val binding = LayoutMessageModalBinding.inflate(LayoutInflater.from(context))
    private val dialog: AlertDialog = MaterialAlertDialogBuilder(context).setView(binding.root).create()

    /**
     * Title and body stay visible; of the hidden controls, only the primary CTA is ever shown
     * again, by setPrimaryCtaButton.
     */
    init {
        binding.icon.isVisible = false
        binding.closeButton.isVisible = false
        binding.primaryCtaButton.isVisible = false
        binding.secondaryCtaButton.isVisible = false
        binding.linkCtaButton.isVisible = false
    }

    fun setTitle(title: String): MessageModalBuilder = apply {
        binding.title.text = title
    }

    fun setBody(body: String): MessageModalBuilder = apply {
        // The body is visible even when never set; only its text changes here.
        binding.body.text = body
    }

    fun setColorScheme(colorScheme: ModalColorScheme): MessageModalBuilder = apply {
        // Resource ids resolve through the builder's context; the CTA button keeps its own
        // colours.
        binding.root.setBackgroundColor(ContextCompat.getColor(context, colorScheme.backgroundColorResId))
        val textColor = ContextCompat.getColor(context, colorScheme.textColorResId)
        binding.title.setTextColor(textColor)
        binding.body.setTextColor(textColor)
    }

    fun setOnDismissListener(listener: () -> Unit): MessageModalBuilder = apply {
        // A dialog keeps one dismiss listener, so a later call replaces this one; it also fires
        // after a cancel.
        dialog.setOnDismissListener { listener() }
    }

    fun setOnCancelListener(listener: () -> Unit): MessageModalBuilder = apply {
        // Replaces any earlier cancel listener; dismissal through the CTA does not trigger it.
        dialog.setOnCancelListener { listener() }
    }

    fun setPrimaryCtaButton(ctaText: String, ctaOnClick: () -> Unit): MessageModalBuilder = apply {
        binding.primaryCtaButton.text = ctaText
        binding.primaryCtaButton.isVisible = true
        binding.primaryCtaButton.setOnClickListener {
            // Dismisses before calling ctaOnClick, so the action runs with the modal already
            // closing.
            dialog.dismiss()
            ctaOnClick()
        }
    }

    fun show() {
        dialog.show()
    }
}

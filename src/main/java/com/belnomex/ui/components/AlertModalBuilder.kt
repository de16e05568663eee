package com.belnomex.ui.components

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.belnomex.ui.databinding.LayoutMessageModalBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds an alert modal from layout_message_modal: a title, an optional body, a positive (primary)
 * and a negative (secondary) button and an optional close icon. Each control is shown only once it
 * is set; a tap dismisses the modal and then runs the given action.
 */
class AlertModalBuilder(context: Context) {

    private val binding = LayoutMessageModalBinding.inflate(LayoutInflater.from(context))
    private val dialog: AlertDialog = MaterialAlertDialogBuilder(context).setView(binding.root).create()

    init {
        binding.icon.isVisible = false
        binding.body.isVisible = false
        binding.primaryCtaButton.isVisible = false
        binding.secondaryCtaButton.isVisible = false
        binding.linkCtaButton.isVisible = false
        binding.closeButton.isVisible = false
    }

    fun setTitle(title: String): AlertModalBuilder = apply {
        binding.title.text = title
    }

    fun setBody(body: String): AlertModalBuilder = apply {
        binding.body.text = body
        binding.body.isVisible = true
    }

    fun setPositiveButton(text: String, action: () -> Unit): AlertModalBuilder = apply {
        binding.primaryCtaButton.text = text
        binding.primaryCtaButton.isVisible = true
        binding.primaryCtaButton.setOnClickListener { dismissThen(action) }
    }

    fun setNegativeButton(text: String, action: () -> Unit): AlertModalBuilder = apply {
        binding.secondaryCtaButton.text = text
        binding.secondaryCtaButton.isVisible = true
        binding.secondaryCtaButton.setOnClickListener { dismissThen(action) }
    }

    fun setClose(action: () -> Unit): AlertModalBuilder = apply {
        binding.closeButton.isVisible = true
        binding.closeButton.setOnClickListener { dismissThen(action) }
    }

    fun show() {
        dialog.show()
    }

    private fun dismissThen(action: () -> Unit) {
        dialog.dismiss()
        action()
    }
}

package com.norrino.library.utils

import android.app.AlertDialog
import android.content.Context

object DialogUtils {

    /**
     * Shows a plain alert with a title, a message and an OK button that closes it.
     */
    @JvmStatic
    fun showModal(context: Context, title: String, message: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

/*
 * Opens the system app-details settings page for this app from the thread fragment.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class OpenAppSettings(
    private val fragment: MessageThreadFragment
) : () -> Unit {

    /**
     * The data Uri has the form package:<this app's package name>, which selects the app whose
     * details page opens; requireContext throws if the fragment is not attached.
     */
    override fun invoke() = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).let { intent: Intent ->
        intent.data = Uri.fromParts(
            "package",
            fragment.requireContext().applicationContext.packageName,
            null
        )
        fragment.startActivity(intent)
    }
}

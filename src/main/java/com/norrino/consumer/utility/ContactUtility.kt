/*
 * Launches dialer, email and SMS apps through implicit intents. A null context makes each call a
 * no-op.
 */
package com.norrino.consumer.utility

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.norrino.consumer.R
import com.norrino.library.utils.StringUtils
import timber.log.Timber

/**
 * Singleton handling various contact logic.
 */
object ContactUtility {
    /**
     * Does nothing for an empty number. ACTION_DIAL only opens the dialer with the number filled
     * in and places no call.
     */
    fun call(phoneNumber: String, context: Context?) {
        if (!StringUtils.isEmpty(phoneNumber)) {
            val uri = Uri.parse("tel:$phoneNumber")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            // Inside run, context is the smart-cast non-null parameter.
            context?.run {
                try {
                    context.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    // Devices with no app that handles the dial intent get an explanatory dialog
                    // instead of a crash.
                    val builder = AlertDialog.Builder(context)
                        .setTitle(R.string.device_no_calls_title)
                        .setMessage(context.getString(R.string.device_no_calls_message, phoneNumber))
                        .setCancelable(true)
                        .setNeutralButton(R.string.ok, null)
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        }
    }

    fun sendEmail(activity: Context?, emailAddress: String, subject: String?, body: String?) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        if (!TextUtils.isEmpty(emailAddress)) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        }
        // Null or empty subject and body are left out of the intent rather than sent as blank
        // extras.
        if (!TextUtils.isEmpty(subject)) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (!TextUtils.isEmpty(body)) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        }
        if (activity != null) {
            try {
                // A chooser lets the user pick the mail app, and any launch failure is only
                // logged.
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun sendSms(activity: Context?, numberArg: String?, textContentArg: String?) {
        // Null arguments become empty strings, so the intent is still built.
        val textContent: String = textContentArg ?: ""
        val number: String = numberArg ?: ""
        // fromParts encodes the number as the sms URI's scheme-specific part.
        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null))
        smsIntent.putExtra("sms_body", textContent)
        if (activity != null) {
            try {
                // Failures to start the activity are logged and swallowed, so callers get no
                // signal.
                activity.startActivity(smsIntent)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}

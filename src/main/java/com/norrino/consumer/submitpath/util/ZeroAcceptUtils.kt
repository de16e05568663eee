/*
 * Builds the explanation text shown when no one accepts a request, turning two fixed character
 * ranges into tappable links. One link dials a support number and the other opens a directory
 * search for the request's task and postal code. Each tap is logged with its own event name after
 * the action runs.
 */
package com.norrino.consumer.submitpath.util

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.ContactUtility
import com.norrino.library.logging.EventLogger

class ZeroAcceptUtils {

    companion object {
        private const val PHONE_NUMBER = "5555550100"
        private const val CALL_OPS_EVENT = "Bronze Page_Call Ops"
        private const val DIRECTORY_EVENT = "Bronze Page_Directory Clicks"

        fun setZeroAcceptText(
            context: Context,
            textView: TextView,
            serviceRequest: ServiceRequest,
            eventLogger: EventLogger
        ) {
            val spannableString = SpannableString(context.getString(R.string.zero_accepts_explanation))

            val hyperLinkPhone = object :ClickableSpan(){
                override fun onClick(widget: View) {
                    ContactUtility.call(PHONE_NUMBER, context)
                    eventLogger.event(CALL_OPS_EVENT)
                }
            }
            // Offsets are end-exclusive, so this covers 14 characters. Every wording of the string
            // resource must keep the phone text at these positions and be at least 116 characters
            // long.
            spannableString.setSpan(hyperLinkPhone, 18, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val hyperLinkBrowser = object :ClickableSpan(){
                override fun onClick(widget: View) {
                    navigateToDirectory(context, serviceRequest, eventLogger)
                }
            }
            // This covers 28 characters; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // outside the link.
            spannableString.setSpan(hyperLinkBrowser, 88, 116, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.apply {
                linksClickable = true
                isClickable = true
                // Without LinkMovementMethod the spans would be drawn but taps would never reach
                // onClick.
                movementMethod = LinkMovementMethod.getInstance()
                text = spannableString
            }
        }

        fun navigateToDirectory(
            context: Context,
            serviceRequest: ServiceRequest,
            eventLogger: EventLogger
        ) {
            // Uri.encode escapes both values, so a task named "Lawn Mowing" is sent as
            // "Lawn%20Mowing" and an ampersand cannot break the query.
            val url = "https://www.directory.example/search/?query=${Uri.encode(serviceRequest.taskName)}&postalCode=${Uri.encode(serviceRequest.conZip)}"
            ExternalWebViewManager.launchUrl(url, context)
            eventLogger.event(DIRECTORY_EVENT)
        }
    }
}

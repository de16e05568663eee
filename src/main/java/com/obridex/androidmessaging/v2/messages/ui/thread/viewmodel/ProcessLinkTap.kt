/*
 * Turns a tapped link in message text into a navigation intent. The URL's scheme picks the intent
 * action and the analytics event to log, the URL becomes the intent data, and a NavigateToLink
 * event hands the intent to the UI.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent

internal suspend fun MessageThreadViewModel.processLinkTap(link: URLSpan) {
    // The checks look for the scheme at the start of the URL, and the first
    // match wins.
    val navIntent = when {
        // startsWith is case-sensitive, so "TEL:555" misses this branch and falls through to the
        // generic view intent.
        link.url.startsWith("tel:") -> {
            log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.PhoneNumber)
            // ACTION_DIAL opens the dialer with the number filled in rather than placing a call.
            Intent(Intent.ACTION_DIAL)
        }
        link.url.startsWith("mailto:") -> {
            log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Email)
            Intent(Intent.ACTION_SENDTO)
        }
        link.url.startsWith("geo:") -> {
            log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Address)
            Intent(Intent.ACTION_VIEW)
        }
        else -> {
            // Anything else, for example an https URL, is logged as a plain URL.
            log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Url)
            Intent(Intent.ACTION_VIEW)
        }
    }
    // The data is set after the branch, so every case carries the same parsed URI.
    navIntent.data = Uri.parse(link.url)
    _events.emit(MessageThreadEvent.NavigateToLink(navIntent))
}

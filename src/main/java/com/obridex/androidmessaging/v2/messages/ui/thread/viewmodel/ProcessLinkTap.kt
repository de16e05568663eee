package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.content.Intent
import android.net.Uri
import android.text.style.URLSpan
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent

internal suspend fun MessageThreadViewModel.processLinkTap(link: URLSpan) {
    // The checks look for the scheme anywhere in the URL, not just at the start, and the first
    // match wins.
    val navIntent = when {
        link.url.contains("tel:") -> {
            log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.PhoneNumber)
            Intent(Intent.ACTION_DIAL)
        }
        link.url.contains("mailto:") -> {
            log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Email)
            Intent(Intent.ACTION_SENDTO)
        }
        link.url.contains("geo:") -> {
            log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Address)
            Intent(Intent.ACTION_VIEW)
        }
        else -> {
            log(MessageThreadAnalyticsEvent.MessageTextLinkTapped.Url)
            Intent(Intent.ACTION_VIEW)
        }
    }
    // The whole link URL becomes the intent data, so the scheme picks the handling app.
    navIntent.data = Uri.parse(link.url)
    _events.emit(MessageThreadEvent.NavigateToLink(navIntent))
}

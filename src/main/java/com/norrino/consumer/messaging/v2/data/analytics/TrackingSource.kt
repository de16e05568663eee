/*
 * Constant source tags for analytics: the app itself and its quick-reply path.
 */
package com.norrino.consumer.messaging.v2.data.analytics

internal object TrackingSource {
    const val ANGI_HOMEOWNER_APP = "angi_homeowner_app_android"
    const val ANGI_HOMEOWNER_APP_QUICK_REPLY = "angi_homeowner_app_android_quick_reply"
}

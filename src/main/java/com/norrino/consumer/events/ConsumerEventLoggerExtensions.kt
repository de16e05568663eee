package com.norrino.consumer.events

import com.norrino.consumer.entity.AuthenticationType
import com.norrino.library.logging.EventLogger

/**
 * The app's common events, sent through the EventLogger with the attribute keys of ConsumerLoggerEventNames.
 */
fun EventLogger.mobileHealthAlertEvent(
    alertDescription: String,
    alertLocation: String,
    properties: Map<String, Any?> = emptyMap(),
) = event(
    ConsumerLoggerEventNames.MOBILE_APP_HEALTH,
    mapOf(
        ConsumerLoggerEventNames.MOBILE_APP_HEALTH_ALERT_DESCRIPTION to alertDescription,
        ConsumerLoggerEventNames.MOBILE_APP_HEALTH_ALERT_LOCATION to alertLocation,
    ) + properties
)

fun EventLogger.itemTappedEvent(
    elementDescription: String,
    clickLocation: String,
    properties: Map<String, Any?> = emptyMap(),
) = event(
    ConsumerLoggerEventNames.ITEM_TAPPED,
    mapOf(
        ConsumerLoggerEventNames.ITEM_TAPPED_CLICK_DESCRIPTION to elementDescription,
        ConsumerLoggerEventNames.ITEM_TAPPED_CLICK_LOCATION to clickLocation,
    ) + properties
)

/** An item tap with the user's auth type: "oidc" for OIDC, else "legacy". */
fun EventLogger.itemTappedWithAuthTypeEvent(
    elementDescription: String,
    clickLocation: String,
    authType: AuthenticationType?,
) = itemTappedEvent(
    elementDescription,
    clickLocation,
    mapOf(
        ConsumerLoggerParameters.AUTH_TYPE to
            if (authType == AuthenticationType.OIDC) ConsumerLoggerParameters.AUTH_TYPE_OIDC
            else ConsumerLoggerParameters.AUTH_TYPE_LEGACY
    )
)

fun EventLogger.promoPopupShownEvent(
    promoPopupName: String,
    properties: Map<String, Any?> = emptyMap(),
) = event(ConsumerLoggerEventNames.ADBURN_PROMO_POPUP_SHOWN, mapOf(PROMO_POPUP_NAME to promoPopupName) + properties)

/** A call from the web page's JavaScript bridge: its name, its data and where it came from. */
fun EventLogger.logWebJSEvent(
    eventName: String,
    eventData: Any? = null,
    eventLocation: String? = null,
) = event(
    WEB_JS_EVENT,
    mapOf(WEB_JS_EVENT_NAME to eventName, WEB_JS_EVENT_DATA to eventData?.toString(), WEB_JS_EVENT_LOCATION to eventLocation)
)

private const val PROMO_POPUP_NAME = "popupName"
private const val WEB_JS_EVENT = "Web JS Event"
private const val WEB_JS_EVENT_NAME = "eventName"
private const val WEB_JS_EVENT_DATA = "eventData"
private const val WEB_JS_EVENT_LOCATION = "eventLocation"

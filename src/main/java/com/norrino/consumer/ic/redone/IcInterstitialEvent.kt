/*
 * A single sealed type lets a screen's when expression over it cover every case. Events without
 * data are singleton objects. The rest are data classes, compared by value, that carry the
 * project's map position, the call status or the pro being called.
 */
package com.norrino.consumer.ic.redone

import com.mapbox.mapboxsdk.geometry.LatLng
import com.norrino.consumer.entity.directory.DirectoryPro
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult

/** What the Instant Connect interstitial view model asks its screen to show. */
sealed class IcInterstitialEvent {
    object ShowDefaultMap : IcInterstitialEvent()
    data class ShowProjectMap(val projectCoords: LatLng) : IcInterstitialEvent()
    object OnIcStarted : IcInterstitialEvent()
    data class SetIcStatus(val status: InstantConnectGetStatusResult) : IcInterstitialEvent()
    object ShowNetworkErrorDialog : IcInterstitialEvent()
    data class OnIcCallingConsumer(val pro: DirectoryPro) : IcInterstitialEvent()
    object OnIcCallingPros : IcInterstitialEvent()
    object OnIcCompleted : IcInterstitialEvent()
    object OnIcFailed : IcInterstitialEvent()
}

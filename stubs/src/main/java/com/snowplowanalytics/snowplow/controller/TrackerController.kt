// Stand-in for the Snowplow Android tracker v2+ (com.snowplowanalytics:snowplow-android-tracker, not served at the
// version with this API): the tracker keeps what it tracks in memory and holds one session.
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.event.Event
import java.util.UUID

class TrackerController(
    val namespace: String,
    val network: NetworkConfiguration,
    val configuration: TrackerConfiguration?,
) {
    val trackedEvents: MutableList<Event> = mutableListOf()
    val session: SessionController? = SessionController()

    fun track(event: Event): UUID {
        synchronized(trackedEvents) { trackedEvents.add(event) }
        return UUID.randomUUID()
    }
}

class SessionController {
    val userId: String = UUID.randomUUID().toString()
    val sessionId: String = UUID.randomUUID().toString()
    val sessionIndex: Int = 1
}

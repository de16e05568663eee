// Stand-in for the Snowplow Android tracker v2+ (com.snowplowanalytics:snowplow-android-tracker, not served at the
// version with this API): the events the app tracks.
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

abstract class Event {
    val entities = mutableListOf<SelfDescribingJson>()
    fun entities(entities: List<SelfDescribingJson>) = apply { this.entities.addAll(entities) }
}

class ScreenView(val name: String) : Event()

class SelfDescribing(val schema: String, val data: Map<String, Any?>) : Event()

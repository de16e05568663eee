/*
 * Sends screen views and self-describing events to a Snowplow tracker, but only while the split
 * decision for Snowplow emits true. Each method gets the ABTestManagerV2 from its Provider,
 * collects the decision flow on the IO dispatcher, and tracks once for each true value. Events and
 * entities become self-describing JSON: an Iglu schema URI is built from some of their fields, and
 * convertToMap supplies the remaining fields as data.
 */
package com.norrino.consumer.analytics.snowplow

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.Snowplow
import com.norrino.consumer.snowplowregistry.SnowplowEntities
import com.norrino.consumer.snowplowregistry.SnowplowEvents
import com.norrino.consumer.snowplowregistry.entities.MarketingAttributes
import com.norrino.library.utils.DispatcherProvider
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class SnowplowAnalyticsLoggerImpl @Inject constructor(
    val tracker: TrackerController,
    val abTestManagerV2: Provider<ABTestManagerV2>,
    val dispatcherProvider: DispatcherProvider,
) : SnowplowAnalyticsLogger {

    override fun logScreenView(name: String) {
        // The Provider is resolved on every call rather than at injection. Each call launches in a
        // new CoroutineScope tied to no lifecycle, so collection runs until the flow completes.
        abTestManagerV2.get().getSplitDecision(arrayOf(), Snowplow)
            .onEach {
                // If the flow emits more than once, each true value tracks the screen again. False
                // values track nothing.
                if (it)
                    tracker.track(ScreenView(name))
            }
            .launchIn(CoroutineScope(dispatcherProvider.io))
    }

    override fun logCustomScreenView(screenName: String, marketingAttributes: List<MarketingAttributes>) {
        abTestManagerV2.get().getSplitDecision(arrayOf(), Snowplow)
            .onEach {
                if (it)
                    // Each attribute becomes one entity. For example, entityName "promo" with
                    // version "1-0-0" gives schema
                    // iglu:com.belnomex.entities/promo/jsonschema/1-0-0, and both fields are
                    // removed from its data. An empty list attaches no entities.
                    tracker.track(ScreenView(screenName).entities(marketingAttributes.map { entity ->
                        SelfDescribingJson(
                            "iglu:com.belnomex.entities/${entity.entityName}/jsonschema/${entity.version}",
                            entity.convertToMap().minus(keys = listOf("entityName", "version"))
                        )
                    }))
            }
            .launchIn(CoroutineScope(dispatcherProvider.io))
    }


    override fun logSelfDescEvent(event: SnowplowEvents, entities: List<SnowplowEntities>?) {
        abTestManagerV2.get().getSplitDecision(arrayOf(), Snowplow)
            .onEach {
                // A null entities list is treated the same as an empty one.
                if (it)
                    // The vendor, schema name and version go into the schema URI and are dropped
                    // from the data. Entities are handled the same way.
                    tracker.track(SelfDescribing(
                        "iglu:${event.snowplowEventVendor.location}/${event.schemaName}/jsonschema/${event.schemaVersion}",
                        event.convertToMap().minus(keys = listOf("schemaName", "schemaVersion", "snowplowEventVendor"))
                    ).entities(entities?.map { entity ->
                        SelfDescribingJson(
                            "iglu:com.belnomex.entities/${entity.entityName}/jsonschema/${entity.version}",
                            entity.convertToMap().minus(keys = listOf("entityName", "version"))
                        )
                    } ?: emptyList()))
            }
            .launchIn(CoroutineScope(dispatcherProvider.io))
    }

}

// Round-trips the object through Gson into a map, narrowing every whole number to Int (Long past Int's range)
private fun Any.convertToMap(): Map<String, Any?> {
    val gson = Gson()
    // asJsonObject throws if the receiver serializes to anything other than a JSON object, such as
    // a bare string or number.
    val jsonObject = gson.toJsonTree(this).asJsonObject
    val mapType = object : TypeToken<Map<String, Any?>>() {}.type
    val map: Map<String, Any?> = gson.fromJson(jsonObject, mapType)
    // Gson reads map numbers as Double, so 4.0 becomes 4 while 2.9 stays 2.9. Nested values are left
    // unchanged.
    return map.mapValues { (_, value) ->
        if (value is Double && value % 1 == 0.0) {
            // 4.0 passes the Int round trip and becomes Int 4. 3.0E9 does not, because toInt
            // clamps to Int.MAX_VALUE, so it becomes Long 3000000000.
            if (value.toInt().toDouble() == value) value.toInt() else value.toLong()
        } else value
    }
}

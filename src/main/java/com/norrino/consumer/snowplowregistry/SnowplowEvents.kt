package com.norrino.consumer.snowplowregistry

/**
 * Open base whose subclasses pass in a fixed schema name and version; the vendor is Angi's unless named.
 */
open class SnowplowEvents(
    val schemaName: String,
    val schemaVersion: String,
    val snowplowEventVendor: SnowplowEventVendor = SnowplowEventVendor.ANGI
)

package com.norrino.consumer.snowplowregistry

/**
 * Open base whose subclasses pass in a fixed event name and version.
 */
open class SnowplowEvents(
    val eventName: String,
    val version: String
)

/*
 * Open base that pairs an entity name with a version string for subclasses.
 */
package com.norrino.consumer.snowplowregistry

open class SnowplowEntities(
    val entityName: String,
    val version: String
)

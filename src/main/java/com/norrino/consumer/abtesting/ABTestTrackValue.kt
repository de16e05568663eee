package com.norrino.consumer.abtesting

/**
 * A tracking value sent with a decision request under its ABTestTrackParam's key, as text.
 */
abstract class ABTestTrackValue<T>(open val value: T)

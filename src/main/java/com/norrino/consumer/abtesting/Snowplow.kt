/*
 * Split test singleton identified by this key, with anonymousSpecific set to true.
 */
package com.norrino.consumer.abtesting

object Snowplow : SplitABTest(key = "homeowner_snowplow_mobile", anonymousSpecific = true)
